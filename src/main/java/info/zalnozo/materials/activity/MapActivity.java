package info.zalnozo.materials.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.util.Locale;

/**
 * Picks a location and sends it into a chat. Opened by FriendsChatMapClickListener (extras
 * sender_id and group_id "0") and GroupChatMapClickListener (sender_id "0" and group_id). The
 * location starts at the device's last known one; a tap on the map picks another. The send button
 * works from the picked coordinates even when the map itself cannot be drawn.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    String tag = MapActivity.class.getSimpleName();
    AppPreferences session;
    GoogleMap googleMap;
    Location lastLocation;
    LatLng selectedLocation;
    TextView locationText;
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        session = new AppPreferences(getApplicationContext());
        locationText = (TextView) findViewById(R.id.location_text);
        findViewById(R.id.back_arrow).setOnClickListener(new MapBackClickListener(this));
        findViewById(R.id.locate).setOnClickListener(new MapLocateClickListener(this));
        findViewById(R.id.send_location).setOnClickListener(new MapSendClickListener(this));

        lastLocation = findLastLocation();
        if (lastLocation != null) {
            updateCamera(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), false);
        }

        // The map view gets the activity's lifecycle calls; it draws only where Google's map
        // renderer is available, and getMapAsync answers only then.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * The newest last known fix of the GPS, network and passive providers, or null when there is
     * none or location access is not granted.
     */
    Location findLastLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) {
            return null;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return best;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnMapClickListener(new MapPickListener(this));
        if (selectedLocation != null) {
            updateCamera(selectedLocation, false);
        }
    }

    /**
     * Makes latLng the location to send, shows its coordinates and, once the map is ready, marks it
     * and centres the map on it.
     */
    void updateCamera(LatLng latLng, boolean animate) {
        selectedLocation = latLng;
        locationText.setText(String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude));
        if (googleMap != null) {
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(latLng).title("Loc"));
            if (animate) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
            }
        }
    }

    /**
     * Posts the selected location to the chat named by the intent's sender_id and group_id.
     */
    final void sendLocation() {
        if (selectedLocation == null) {
            Toast.makeText(getApplicationContext(), "Location not found", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = session.getServerIp() + "/send_location";
        SendLocationRequest request = new SendLocationRequest(this, 1, url, new MapSendResponseListener(this), new MapSendErrorListener(this),
                session, String.valueOf(selectedLocation.latitude), String.valueOf(selectedLocation.longitude));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
