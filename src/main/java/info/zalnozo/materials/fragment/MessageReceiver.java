/*
 * Routes local broadcasts to FriendsFragment by action: "registrationComplete" goes to
 * onRegistrationComplete and "pushNotification" to handlePushIntent. "sentTokenToServer" is only
 * logged, and any other action is ignored. FriendsFragment registers this receiver only for the
 * first two actions.
 */
package info.zalnozo.materials.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MessageReceiver extends BroadcastReceiver
{
    final FriendsFragment fragment;

    MessageReceiver(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("registrationComplete"))
        {
            this.fragment.onRegistrationComplete();
            return;
        }
        if (intent.getAction().equals("sentTokenToServer"))
        {
            Log.e(this.fragment.TAG, "GCM registration id is sent to our server");
            return;
        }
        if (intent.getAction().equals("pushNotification"))
        {
            this.fragment.handlePushIntent(intent);
            return;
        }
    }
}
