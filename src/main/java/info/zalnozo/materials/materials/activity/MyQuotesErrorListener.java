package info.zalnozo.materials.materials.activity;

import android.util.Log;

/**
 * On a failed request, falls back to the cache entry captured when the request was made, if one
 * exists.
 */
class MyQuotesErrorListener implements c.a.a.r.a_2 {
    final MyQuotesActivity activity;
    final c.a.a.b_2.a_2 cacheEntry;

    MyQuotesErrorListener(MyQuotesActivity activity, c.a.a.b_2.a_2 cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }
    

@Override
public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        c.a.a.b_2.a_2 entry = cacheEntry;
        if (entry != null) {
        try {
        // Cached bytes are decoded as UTF-8; any failure is printed and nothing else happens.
        String cacheString = new String(entry.a, "UTF-8");

        activity.parseQuotes(cacheString);
        }
            catch(Exception e){
                    e.printStackTrace();
                    }
        }
        }
        }
