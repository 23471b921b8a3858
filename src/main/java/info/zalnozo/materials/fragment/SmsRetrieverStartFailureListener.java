package info.zalnozo.materials.fragment;

import android.util.Log;

class SmsRetrieverStartFailureListener implements c.f.a.b.g.d_2 {
    final LoginDialogFragment loginDialog;

    SmsRetrieverStartFailureListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void a(Exception e) {
        // The exception is dropped, and only a fixed message is logged.
        Log.e("LoginDialogFragment", "Cannot Start SMS Retriever");
    }
}
