/*
 * Click handler for the verify button. It runs LoginDialogFragment2.submitOtp, which validates the
 * OTP field and sends the code.
 */
package info.zalnozo.materials.fragment;

import android.view.View;

class VerifyClickListener implements View.OnClickListener {
    final LoginDialogFragment2 dialog;

    VerifyClickListener(LoginDialogFragment2 dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submitOtp();
    }
}
