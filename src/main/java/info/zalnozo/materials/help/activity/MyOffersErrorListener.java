package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * On failure, falls back to the entry captured when the request was built.
 */
class MyOffersErrorListener implements c.a.a.r.a_2 {
    final MyOffersActivity activity;
    final c.a.a.b_2.a_2 networkResponse;

    MyOffersErrorListener(MyOffersActivity activity, c.a.a.b_2.a_2 networkResponse) {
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
                // Decoding or parsing failures are printed and swallowed.
                String xml = new String(response.a,
                        "UTF-8");
                activity.parseOffers(xml);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
