package info.zalnozo.materials.activity;

import android.util.Log;

class SearchErrorListener implements c.a.a.r.a_2 {
    final BaseDrawerSearchActivity activity;
    SearchErrorListener(BaseDrawerSearchActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(c.a.a.w volleyError) {
        c.a.a.m networkResponse = volleyError.a;
        // Logs only and changes no views. A missing response prints as "null".
        Log.e("demo", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);

    }

}
