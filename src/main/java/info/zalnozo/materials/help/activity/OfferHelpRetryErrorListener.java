/*
 * Second Volley error handler for the offer-help list, with the same steps as
 * OfferHelpErrorListener. It logs the error, then decodes the cache entry given at construction as
 * UTF-8 and passes it to parseRequests.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

class OfferHelpRetryErrorListener implements com.android.volley.Response.ErrorListener {
    final OfferHelpActivity activity;
    final com.android.volley.Cache.Entry networkResponse;

    OfferHelpRetryErrorListener(OfferHelpActivity activity, com.android.volley.Cache.Entry networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e(activity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        if (this.networkResponse != null) {
            try {
                // Skipped when no cache entry was supplied. A decoding or parsing exception is
                // printed and swallowed.
                String responseBody = new String(this.networkResponse.data, "UTF-8");
                activity.parseRequests(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
