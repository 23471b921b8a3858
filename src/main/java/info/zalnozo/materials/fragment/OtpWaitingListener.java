package info.zalnozo.materials.fragment;

import android.util.Log;

class OtpWaitingListener implements c.f.a.b.g.e_2<Void> {
    final LoginDialogFragment loginDialog;

    OtpWaitingListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void a(Void aVoid) {
        // Only logs that waiting began. Nothing else changes.
        Log.e("LoginDialogFragment", "Waiting for the OTP");
    }
}
