package info.zalnozo.materials.activity;

import android.util.Log;

class VolleyErrorListener3 implements c.a.a.r.a_2 {
    final CreateGroupActivity activity;
    final c.a.a.b_2.a_2 cacheEntry;

    VolleyErrorListener3(CreateGroupActivity activity1, c.a.a.b_2.a_2 entry){
        activity = activity1;
        cacheEntry = entry;
    }
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // Without a cache entry the error is only logged. With one, the cached groups body is
        // decoded as UTF-8 and parsed as if it were a fresh response. networkResponse may be null
        // and then logs as "null".
        if (cacheEntry != null) {
            try {
                String cacheData = new String(cacheEntry.a, "UTF-8");
                activity.parseCachedGroupsResponse(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
