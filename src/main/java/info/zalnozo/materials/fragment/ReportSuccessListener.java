/*
 * Volley success callback for reportPost in CategVideoSearchFragment. It reads the boolean "error"
 * from the JSON reply and, when that is false, closes the comment popup and shows a "Post
 * Reported" toast.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import info.zalnozo.materials.view.CommentPopup;

class ReportSuccessListener implements com.android.volley.Response.Listener<String> {
    final CategVideoSearchFragment fragment;

    ReportSuccessListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        String responseLog = "response: " + response.toString();
        Log.e("demo", responseLog);
        try {
            // A reply that is not JSON or lacks "error" throws JSONException and is only logged; a
            // reply with error true does nothing visible.
            boolean error = new JSONObject(response).getBoolean("error");
            if (!error) {
                CommentPopup.getInstance().dismiss();
                Toast.makeText(this.fragment.getContext(), "Post Reported", 1).show();
            }
            return;
        } catch (JSONException e) {
            String errorLog = "json parsing error: " + e.getMessage();
            Log.e("demo", errorLog);
        }
    }
}
