/*
 * Reloads MyInquiryActivty's requests from page 1 when an "order_update" broadcast arrives; any
 * other action is ignored.
 */
package info.zalnozo.materials.materials.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <code>BroadcastReceiver</code> for MyInquiryActivty
 */
class MyInquiryOrderUpdateReceiver extends BroadcastReceiver {
    final MyInquiryActivty activity;

    MyInquiryOrderUpdateReceiver(MyInquiryActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // checking for type intent filter

        if (intent.getAction().equals("order_update")) {
            // Page 1 is the same starting page the search listener uses when it reloads.
            activity.fetchRequests(1);

        }
    }
}
