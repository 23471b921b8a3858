package info.zalnozo.materials.fragment;

import android.util.Log;
import android.widget.Toast;

import info.zalnozo.materials.view.CommentPopup;

import org.json.JSONException;
import org.json.JSONObject;

class CategVideoReportListener implements c.a.a.r.b_2<String> {
    final CategVideoFragment fragment;

    CategVideoReportListener(CategVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dismisses the popup and confirms only when error is false. A missing flag is logged as a
     * parse error.
     */
    @Override
    public void a(String response) {

        Log.e("demo", "response: " + response.toString());
        try {
            JSONObject obj = new JSONObject(response);

            // check for error flag
            if (!obj.getBoolean("error")) {
                CommentPopup.getInstance().dismiss();
                // Uses fragment.o() as the toast context, while the user feed listener uses h().
                Toast.makeText(fragment.o(), "Post Reported", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
