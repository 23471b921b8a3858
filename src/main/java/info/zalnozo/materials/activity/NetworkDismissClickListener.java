/*
 * Closes the network activity's info dialog by calling dismiss on it each time its view is tapped.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class NetworkDismissClickListener implements View.OnClickListener {

    final NetworkActivity activity;

    NetworkDismissClickListener(NetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.infoDialog.dismiss();
    }
}
