/*
 * Logs each successful chat-room response under the fragment's tag, then hands the body to
 * ChatRoomsFragment.parseChatRooms.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import com.android.volley.Response;

class PostsResponseListener implements Response.Listener<String> {

	final ChatRoomsFragment fragment;

	PostsResponseListener(ChatRoomsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		Log.e(fragment.TAG, "response: " + response);
		fragment.parseChatRooms(response);
	}
}
