/*
 * Error listener for offer fetches. It logs the failure and, when given a cache entry, decodes the
 * entry's bytes as UTF-8 and lets parseOffers treat them as the server's reply.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

class MyOffersErrorListener implements com.android.volley.Response.ErrorListener {
    final MyOffersActivity activity;
    /**
     * Null for pages above 1, so failures on those pages are only logged.
     */
    final com.android.volley.Cache.Entry networkResponse;

    MyOffersErrorListener(MyOffersActivity activity, com.android.volley.Cache.Entry networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse errorResponse = error.networkResponse;
        Log.e(activity.TAG, "Volley error: " + error.getMessage() + ", code: " + errorResponse);
        com.android.volley.Cache.Entry response = networkResponse;
        if (response != null) {
            try {
                String xml = new String(response.data,
                        "UTF-8");
                activity.parseOffers(xml);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
