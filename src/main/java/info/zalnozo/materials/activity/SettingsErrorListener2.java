package info.zalnozo.materials.activity;

import android.util.Log;

class SettingsErrorListener2 implements c.a.a.r.a_2 {
    final SettingsActivity activity;
    SettingsErrorListener2(SettingsActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(c.a.a.w volleyError) {
        c.a.a.m networkResponse = volleyError.a;
        // Logs only and changes no view or activity field. A missing response prints as "null".
        Log.e("PlaceActi", "Volley error: "+volleyError.getMessage()+", code: "+networkResponse);

    }
}
