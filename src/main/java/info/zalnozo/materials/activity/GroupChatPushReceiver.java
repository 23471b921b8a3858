/*
 * Broadcast receiver for GroupChatActivity that passes an intent whose action equals
 * "pushNotification", unchanged, to handleIncomingMessage and does nothing for an intent with any
 * other action.
 */
package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupChatPushReceiver extends BroadcastReceiver {
    final GroupChatActivity activity;
    
     GroupChatPushReceiver(GroupChatActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // checking for type intent filter
        if (intent.getAction().equals("pushNotification")) {
            activity.handleIncomingMessage(intent);
        }
    }
}
