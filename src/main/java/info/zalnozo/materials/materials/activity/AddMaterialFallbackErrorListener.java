package info.zalnozo.materials.materials.activity;

import android.util.Log;

import org.json.JSONObject;

class AddMaterialFallbackErrorListener implements c.a.a.r.a_2 {

    final c.a.a.b_2.a_2 cacheEntry;

    final AddNewMaterialActivity activity;

    AddMaterialFallbackErrorListener(AddNewMaterialActivity activity, c.a.a.b_2.a_2 cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // Without an entry the failure is only logged. With one, the stored bytes are read as
        // UTF-8 and parsed, and any exception is ignored.
        if (cacheEntry != null) {
            try {
                String cacheData = new String(cacheEntry.a, "UTF-8");
                Log.e("UserProfile: ", cacheData);
                JSONObject jsonObject = new JSONObject(cacheData);

            } catch (Exception e) {
            }
        }
    }
}
