package info.zalnozo.materials.adapter;

import android.util.Log;

/**
 * Only logs. String concatenation prints "null" when error.a is null.
 */
class VolleyErrorLogger implements c.a.a.r.a_2 {
    final ChatAdapter outer;

    VolleyErrorLogger(ChatAdapter chatAdapter) {
        this.outer = chatAdapter;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m response = error.a;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
    }
}
