package info.zalnozo.materials.fragment;

import android.util.Log;

class ReportErrorListener implements c.a.a.r.a_2 {

    final  CategVideoSearchFragment fragment;

    ReportErrorListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs the error and the network response. The user sees no message, and the popup stays
     * open.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        String errorLog = "Volley error: " + error.getMessage() + ", code: " + networkResponse;
        Log.e("demo", errorLog);
    }
}
