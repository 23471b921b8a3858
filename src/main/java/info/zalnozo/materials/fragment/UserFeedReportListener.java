/*
 * Handles the reply to a post report from the user feed. When the JSON error flag is false, it
 * closes the comment popup and shows a "Post Reported" toast using the fragment's activity.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;
import android.widget.Toast;

import info.zalnozo.materials.view.CommentPopup;

import org.json.JSONException;
import org.json.JSONObject;

class UserFeedReportListener implements com.android.volley.Response.Listener<String> {
    final UserFeedFragment fragment;

    UserFeedReportListener(UserFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        Log.e("demo", "response: " + response.toString());
        try {
            // Unparseable JSON or a missing error field throws JSONException, which is logged, and
            // the popup stays open.
            JSONObject obj = new JSONObject(response);

            // check for error flag
            if (obj.getBoolean("error") == false) {
                CommentPopup.getInstance().dismiss();
                Toast.makeText(fragment.getActivity(), "Post Reported", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }

    }
}
