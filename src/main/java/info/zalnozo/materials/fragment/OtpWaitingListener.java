/*
 * Task success callback for the login dialog; on success it writes one log line saying the OTP is
 * awaited and changes nothing else.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class OtpWaitingListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final LoginDialogFragment loginDialog;

    OtpWaitingListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        Log.e("LoginDialogFragment", "Waiting for the OTP");
    }
}
