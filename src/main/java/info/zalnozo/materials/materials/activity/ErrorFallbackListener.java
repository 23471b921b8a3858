/*
 * Volley error callback for SuppliersListFragment. It logs the failure, and when it was built with
 * a cached response it decodes those bytes as UTF-8 and passes them to the fragment's parseUsers,
 * so the list can still be filled from the cache.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

class ErrorFallbackListener implements com.android.volley.Response.ErrorListener {
    final com.android.volley.Cache.Entry entry;
    final SuppliersListFragment fragment;

    ErrorFallbackListener(SuppliersListFragment suppliersListFragment, com.android.volley.Cache.Entry entry) {
        super();
        fragment = suppliersListFragment;
        this.entry = entry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        Log.e(fragment.tag, "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
        try {
            // A null entry means there is no cache fallback, so only the log line is written.
            if (entry != null) {
                String output = new String(entry.data, "UTF-8");
                fragment.parseUsers(output);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
