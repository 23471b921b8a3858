/*
 * Broadcast receiver that copies the otp string extra of each received intent into the login
 * dialog's OTP input field.
 */
package info.zalnozo.materials.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OtpBroadcastReceiver extends BroadcastReceiver {
    final LoginDialogFragment loginDialog;

    OtpBroadcastReceiver(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        loginDialog.otpWrapper.getEditText().setText(intent.getStringExtra("otp"));
    }
}
