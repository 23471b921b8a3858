/*
 * Handles the reply to a post deletion in the user feed. When the JSON error flag is false, it
 * removes the post at the captured position and refreshes the adapter.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class DeletePostListener implements com.android.volley.Response.Listener<String> {
    final UserFeedFragment fragment;
    final int position;

    DeletePostListener(UserFeedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jObj = new JSONObject(response);

            if (jObj.getBoolean("error") == false) {
                Log.e("DeletePost", "error: false  ");
                fragment.posts.remove(position);
                fragment.adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing error field is only logged, and the list is left
            // unchanged.
            Log.e("DeletePost", "Unreadable delete response", e);
        }
    }
}
