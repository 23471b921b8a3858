package info.zalnozo.materials.fragment;

import android.os.Handler;
import android.view.View;

/**
 * Close button of the name form, the first form: 200 ms after the click the name form is hidden
 * and the dialog closes.
 */
class LoginDelayedClickListener implements View.OnClickListener, Runnable {
    final LoginDialogFragment dialog;

    LoginDelayedClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new Handler().postDelayed(this, 200L);
    }

    @Override
    public void run() {
        dialog.setNameVisible(false);
        dialog.dismiss();
    }
}
