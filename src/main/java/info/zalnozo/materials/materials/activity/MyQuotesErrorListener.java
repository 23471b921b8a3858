/*
 * Falls back to a cached copy of the quotes when the Volley request fails, decoding the cache
 * entry given at construction as UTF-8 and handing it to the activity's parseQuotes, the same
 * method the success listener feeds.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

class MyQuotesErrorListener implements com.android.volley.Response.ErrorListener {
    final MyQuotesActivity activity;
    final com.android.volley.Cache.Entry cacheEntry;

    MyQuotesErrorListener(MyQuotesActivity activity, com.android.volley.Cache.Entry cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }
    

@Override
public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        com.android.volley.Cache.Entry entry = cacheEntry;
        // Without a cache entry the failure is only logged; exceptions from decoding or parsing
        // are caught and printed.
        if (entry != null) {
        try {
        String cacheString = new String(entry.data, "UTF-8");

        activity.parseQuotes(cacheString);
        }
            catch(Exception e){
                    e.printStackTrace();
                    }
        }
        }
        }
