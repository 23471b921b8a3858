package info.zalnozo.materials.activity;

import android.util.Log;

class FullscreenErrorListener4 implements c.a.a.r.a_2 {
    
    final FullscreenActivity activity;
    final c.a.a.b_2.a_2 cacheEntry;
    
    FullscreenErrorListener4(FullscreenActivity activity, c.a.a.b_2.a_2 cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }
    
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m err = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + err);
        // The cache entry may be null, which skips this step; any exception inside it only prints
        // a stack trace.
        if (cacheEntry != null) {
    
            try {
                new String(cacheEntry.a, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
