package info.zalnozo.materials.materials.activity;

import android.util.Log;

class SupplierFallbackErrorListener implements c.a.a.r.a_2 {

    final c.a.a.b_2.a_2 cacheEntry;

    final SuppliersPageActivity activity;

    SupplierFallbackErrorListener(SuppliersPageActivity activity, c.a.a.b_2.a_2 cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // With an entry, its bytes are read as UTF-8 and shown through parseSupplier, the same
        // path as a live response. Without one the failure is only logged.
        if (cacheEntry != null) {
            try {
                String cacheData = new String(cacheEntry.a, "UTF-8");
                activity.parseSupplier(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
