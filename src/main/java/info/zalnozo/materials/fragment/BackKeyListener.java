/*
 * Intercepts keys on LoginDialogFragment2's dialog so that back, while the step is VERIFY, leaves
 * verify mode instead of closing the dialog; in any other step the key is passed on.
 */
package info.zalnozo.materials.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final LoginDialogFragment2 dialog;

    BackKeyListener(LoginDialogFragment2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. A zero repeat count skips the auto-repeat events of
        // a held key.
        if (Boolean.parseBoolean("true") && (keyCode == 4) && (event.getRepeatCount() == 0)) {

            switch (dialog.step) {
                case VERIFY:
                    // Action 1 is ACTION_UP. Both the down and up events are consumed, but the
                    // mode changes only on release.
                    if (event.getAction() == 1) {
                        dialog.setVerifyMode(false);
                    }
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
