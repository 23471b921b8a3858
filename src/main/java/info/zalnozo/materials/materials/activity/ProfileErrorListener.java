package info.zalnozo.materials.materials.activity;

import android.util.Log;

import org.json.JSONObject;

/**
 * Error callback that only logs. The screen is left unchanged.
 */
class ProfileErrorListener implements c.a.a.r.a_2 {
    final c.a.a.b_2.a_2 entry;
    final MaterialsPageActivity activity;

    ProfileErrorListener(MaterialsPageActivity materialsPageActivity, c.a.a.b_2.a_2 entry) {
        super();
        activity = materialsPageActivity;
        this.entry = entry;
    }

    @Override
    public void a(c.a.a.w volleyError) {
        c.a.a.m networkResponse = volleyError.a;
        Log.e("PlaceActi", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
        try {
            // When an entry exists, its bytes are decoded as UTF-8 and logged. Any decoding or
            // JSON exception is ignored.
            if (entry != null) {
                String output = new String(entry.a, "UTF-8");
                try {
                    Log.e("UserProfile: ", output);
                    JSONObject jsonObject = new JSONObject(output);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

}
