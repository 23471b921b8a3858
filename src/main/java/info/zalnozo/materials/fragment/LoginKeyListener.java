package info.zalnozo.materials.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of the login dialog: from the verify form it goes back to the phone form, and from the
 * phone form to the name form, as the close buttons do. In other steps the dialog handles back.
 */
class LoginKeyListener implements DialogInterface.OnKeyListener {
    final LoginDialogFragment dialog;

    LoginKeyListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the first back key event (keyCode 4, repeat count 0) is handled; the step changes
        // on the up action (1).
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            switch (dialog.step) {
                case VERIFY:
                    if (event.getAction() == 1) {
                        dialog.setVerifyVisible(false);
                        dialog.setPhoneVisible(true);
                    }
                    return true;
                case PHONE:
                    if (event.getAction() == 1) {
                        dialog.setPhoneVisible(false);
                        dialog.setNameVisible(true);
                    }
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
