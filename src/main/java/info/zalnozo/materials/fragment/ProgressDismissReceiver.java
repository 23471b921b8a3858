package info.zalnozo.materials.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the "dismissLogin" broadcast registered by LoginDialogFragment2. It cancels the progress
 * dialog if one exists, then calls dismiss() on the dialog.
 */
class ProgressDismissReceiver extends BroadcastReceiver
{
    final LoginDialogFragment2 dialog;

    ProgressDismissReceiver(LoginDialogFragment2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ProgressDialog progressDialog = this.dialog.progressDialog;
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        this.dialog.dismiss();
    }
}
