package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Back arrow of the map screen; it behaves like the system back key.
 */
class MapBackClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapBackClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
