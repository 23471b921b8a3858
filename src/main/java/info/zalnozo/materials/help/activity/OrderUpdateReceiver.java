/*
 * Reloads page 1 of KitchenActivity's list whenever an "order_update" broadcast arrives; the
 * activity registers it only between onResume and onPause.
 */
package info.zalnozo.materials.help.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderUpdateReceiver extends BroadcastReceiver {
    final KitchenActivity activity;
    OrderUpdateReceiver(KitchenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("order_update"))
            activity.fetchRequests(1);
    }
}
