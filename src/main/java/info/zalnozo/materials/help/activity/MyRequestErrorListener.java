package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * On failure, parses the entry captured when the request was built, if there is one.
 */
class MyRequestErrorListener implements c.a.a.r.a_2 {
    final MyRequestActivity activity;
    final c.a.a.b_2.a_2 networkResponse;

    MyRequestErrorListener(MyRequestActivity activity, c.a.a.b_2.a_2 networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m errorResponse = error.a;
        Log.e(activity.TAG, "Volley error: " + error.getMessage() + ", code: " + errorResponse);
        c.a.a.b_2.a_2 response = networkResponse;
        if (response != null) {
            try {
                // Decoding or parsing failures are printed and swallowed, so the failure never
                // reaches the user.
                String xml = new String(response.a,
                        "UTF-8");
                activity.parseRequests(xml);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
