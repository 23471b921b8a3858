/*
 * Handles the server's reply to a post report from the category video feed. It parses the JSON
 * and, when the error flag is false, closes the comment popup and shows a "Post Reported" toast.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;
import android.widget.Toast;

import info.zalnozo.materials.view.CommentPopup;

import org.json.JSONException;
import org.json.JSONObject;

class CategVideoReportListener implements com.android.volley.Response.Listener<String> {
    final CategVideoFragment fragment;

    CategVideoReportListener(CategVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        Log.e("demo", "response: " + response.toString());
        try {
            // A body that is not JSON, or that lacks a boolean error field, throws JSONException,
            // which is only logged, so the popup stays open.
            JSONObject obj = new JSONObject(response);

            // check for error flag
            if (!obj.getBoolean("error")) {
                CommentPopup.getInstance().dismiss();
                // Uses fragment.getContext() as the toast context, while the user feed listener uses getActivity().
                Toast.makeText(fragment.getContext(), "Post Reported", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
