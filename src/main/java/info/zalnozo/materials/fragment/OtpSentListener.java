/*
 * Play services task success listener that only logs that the login dialog is now waiting for the
 * OTP.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class OtpSentListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final LoginDialogFragment loginDialog;

    OtpSentListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("LoginDialogFragment", "Waiting for the OTP");
    }
}
