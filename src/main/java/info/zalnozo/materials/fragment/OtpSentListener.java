package info.zalnozo.materials.fragment;

import android.util.Log;

class OtpSentListener implements c.f.a.b.g.e_2<Void> {
    final LoginDialogFragment loginDialog;

    OtpSentListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    /**
     * Only logs that waiting began. Nothing else changes.
     */
    @Override
    public final void a(Void aVoid) {
        Log.e("LoginDialogFragment", "Waiting for the OTP");
    }
}
