/*
 * Receives broadcasts for the drawer activity and calls its handlePushNotification for each intent
 * whose action is the string pushNotification; other actions are ignored.
 */
package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Custom push notification handler
 */
class PushNotificationReceiver3 extends BroadcastReceiver {

    final BaseDrawerActivity activity;

    PushNotificationReceiver3(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // checking for type intent filter
        if (intent.getAction().equals("pushNotification")) {
            activity.handlePushNotification();

        }

    }
}
