/*
 * Task failure callback that logs that the SMS retriever could not start; the exception passed in
 * is neither logged nor rethrown.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class SmsRetrieverStartFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    final LoginDialogFragment loginDialog;

    SmsRetrieverStartFailureListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("LoginDialogFragment", "Cannot Start SMS Retriever");
    }
}
