package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Failures are only logged; there is no retry and no message to the user.
 */
class BaseDrawerErrorListener2 implements c.a.a.r.a_2 {
    
    final BaseDrawerActivity activity;
    
    BaseDrawerErrorListener2(BaseDrawerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m err = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + err);
    }
}
