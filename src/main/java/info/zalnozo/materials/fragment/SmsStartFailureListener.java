/*
 * Failure listener for the login dialog's SMS retriever task; it writes a fixed log line and
 * ignores the exception's details.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class SmsStartFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final LoginDialogFragment loginDialog;

    SmsStartFailureListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("LoginDialogFragment", "Cannot Start SMS Retriever");
    }
}
