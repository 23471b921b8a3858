/*
 * Broadcast receiver that dismisses a LoginDialogFragment once its session reports the user as
 * verified; a broadcast that arrives while unverified does nothing.
 */
package info.zalnozo.materials.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoggedInReceiver extends BroadcastReceiver {
    final LoginDialogFragment registration;

    LoggedInReceiver(LoginDialogFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (registration.session.isVerified()) {
            this.registration.dismiss();
        }
    }
}
