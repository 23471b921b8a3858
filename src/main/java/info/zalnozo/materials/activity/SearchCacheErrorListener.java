package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * On failure, falls back to the cached body when one was supplied.
 */
class SearchCacheErrorListener implements c.a.a.r.a_2 {

    final SearchActivity activity;
    final c.a.a.b_2.a_2 cacheCallback;

    SearchCacheErrorListener(SearchActivity activity, c.a.a.b_2.a_2 cacheCallback) {
        this.activity = activity;
        this.cacheCallback = cacheCallback;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m clientError = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + clientError);

        // Without a cache entry, the error is only logged.
        if (cacheCallback != null) {
            try {
                // The cached bytes are decoded as UTF-8; any decode or load failure is printed and
                // swallowed.
                String resp = new String(cacheCallback.a, "UTF-8");
                activity.loadCategories(resp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
