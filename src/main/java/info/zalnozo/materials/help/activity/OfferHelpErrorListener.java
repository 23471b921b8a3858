/*
 * Volley error handler for the offer-help list. It logs the failure and, if it was built with a
 * cache entry, decodes that entry's stored bytes as UTF-8 and passes them to parseRequests.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

class OfferHelpErrorListener implements com.android.volley.Response.ErrorListener {
    final OfferHelpActivity activity;
    /**
     * This is the cache entry supplied at construction, separate from the error's own
     * networkResponse local. When it is null, the error is only logged.
     */
    final com.android.volley.Cache.Entry networkResponse;

    OfferHelpErrorListener(OfferHelpActivity activity, com.android.volley.Cache.Entry networkResponse) {
        this.activity = activity;
        this.networkResponse = networkResponse;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e(activity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        if (this.networkResponse != null) {
            try {
                String responseBody = new String(this.networkResponse.data, "UTF-8");
                activity.parseRequests(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
