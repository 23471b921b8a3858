/*
 * Click handler that moves the map camera to the activity's last known location.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

class MapLocateClickListener implements View.OnClickListener {
    final MapActivity activity;

    MapLocateClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Does nothing until a location has been recorded.
        if (activity.lastLocation != null)
            activity.updateCamera(new LatLng(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude()), true);

    }
}
