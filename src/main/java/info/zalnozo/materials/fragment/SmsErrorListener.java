package info.zalnozo.materials.fragment;

import android.util.Log;

class SmsErrorListener implements c.a.a.r.a_2 {
    final LoginDialogFragment loginDialog;

    SmsErrorListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void a(c.a.a.w error) {
        // Only logs the failure. The user gets no message.
        c.a.a.m networkResponse = error.a;

        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
