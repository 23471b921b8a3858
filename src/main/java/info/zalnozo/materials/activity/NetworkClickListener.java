/*
 * Shows NetworkActivity's popup on each click, passing the clicked view to ShowPopup.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class NetworkClickListener implements View.OnClickListener {
    final NetworkActivity activity;

    NetworkClickListener(NetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ShowPopup(v);
    }
}
