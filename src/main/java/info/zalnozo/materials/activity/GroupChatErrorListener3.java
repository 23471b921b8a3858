/*
 * Logs a failed group-chat request under the activity's tag with the error message and its network
 * response, printed as "null" when there is none.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class GroupChatErrorListener3 implements com.android.volley.Response.ErrorListener { final GroupChatActivity activity;

	GroupChatErrorListener3(GroupChatActivity activity) { this.activity = activity; }

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		com.android.volley.NetworkResponse response = error.networkResponse;
		Log.e(this.activity.tag, "Volley error: " + error.getMessage() + ", code: " + response);
	}
}
