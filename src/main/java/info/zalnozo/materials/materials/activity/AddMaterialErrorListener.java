package info.zalnozo.materials.materials.activity;

import android.util.Log;

class AddMaterialErrorListener implements c.a.a.r.a_2 {

    final AddNewMaterialActivity activity;

    AddMaterialErrorListener(AddNewMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("Reuest Help", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
