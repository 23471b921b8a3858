/*
 * Forwards each tap to MapActivity.sendLocation, which shows a toast and sends nothing while no
 * location is picked.
 */
package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Sends the picked location.
 */
class MapSendClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapSendClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendLocation();
    }
}
