package info.zalnozo.materials.fragment;

import android.util.Log;

class SmsStartFailureListener implements c.f.a.b.g.d_2 {
    final LoginDialogFragment loginDialog;

    SmsStartFailureListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    /**
     * The exception is dropped and only a fixed message is logged.
     */
    @Override
    public final void a(Exception e) {
        Log.e("LoginDialogFragment", "Cannot Start SMS Retriever");
    }
}
