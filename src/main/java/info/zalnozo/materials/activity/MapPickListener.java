package info.zalnozo.materials.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * A tap on the map picks the tapped point as the location to send.
 */
class MapPickListener implements GoogleMap.OnMapClickListener {
    final MapActivity activity;

    MapPickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.updateCamera(latLng, true);
    }
}
