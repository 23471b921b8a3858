package info.zalnozo.materials.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Wraps a GoogleApiClient for fused location updates and forwards each fix to an optional
 * LocationHelperCallback.
 */
public class LocationHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    private LocationHelperCallback listener;

    public interface LocationHelperCallback {
        // Called after the Google API client has connected
        void onConnected(Bundle dataBundle);
        void onFirstLocation(Location firstFix);
        void onLocation(Location loc);
    }

    // Google Play services client object
    private GoogleApiClient googleApiClient;

    // Request object for location updates
    private LocationRequest locationRequest;
    private final int updateInterval = 5000;
    private Context context;
    private boolean firstFixDelivered = false;

    private boolean connected = false;

    /**
     * The request is built before the client, so both exist before any connection callback can
     * call requestLocationUpdates.
     */
    public LocationHelper(Context context) {
        this.context = context;
        // First, create the LocationRequest object
        createLocationRequest();
        buildGoogleApiClient();
        if(!connected) {
            googleApiClient.connect();
        }
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();

        // Set the update interval to 5 seconds
        locationRequest.setInterval(5000L);

        locationRequest.setFastestInterval(1000L);

        // Use high accuracy
        locationRequest.setPriority(100);
    }
    /**
     * With neither fine nor coarse location permission granted, nothing is requested and no fixes
     * arrive.
     */
    private void requestLocationUpdates() {
        // Only continue if a location permission has been granted
        if (android.support.v4.content.ContextCompat.checkSelfPermission( context,android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED  ||android.support.v4.content.ContextCompat.checkSelfPermission( context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
        {

            // The last known fix, when present, is delivered first so the caller gets a location
            // before the first periodic update.
            Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if(currentLocation != null){
                onLocationChanged(currentLocation);
            }

            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }

    }

    protected synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addConnectionCallbacks( this);
        builder.addOnConnectionFailedListener( this);
        builder.addApi( LocationServices.API);
        googleApiClient = builder.build();

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

        if(!connected) { }

    }
    @Override
    public void onConnectionSuspended(int cause) {

    }

    public void connect(){
            if(googleApiClient != null && !googleApiClient.isConnected()){
                googleApiClient.connect();
            }
            else{
                requestLocationUpdates();
            }
    }

    /**
     * Starts the fused location updates once the location settings are satisfied: requests them
     * at once when the client is connected, else connects it and onConnected requests them.
     */
    public void startLocationUpdates() {
        connect();
    }

    /**
     * Removes the updates and disconnects the client; the owning screen calls it when it is
     * destroyed.
     */
    public void disconnect() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        googleApiClient.disconnect();
    }

    /**
     * The listener may be set or replaced at any time; with none, onLocation calls are skipped.
     */
    public void setListener(LocationHelperCallback callback){
        this.listener = callback;
    }
    @Override
    public void onConnected(Bundle dataBundle) {
        // Updates are requested before the listener hears of the connection.
        requestLocationUpdates();
        if(listener !=null){
            listener.onConnected(dataBundle);
        }

    }
    // Define the callback method that receives location updates
    @Override
    public void onLocationChanged(Location location) {
        // Report to the UI that the location was updated
        if(!firstFixDelivered && listener != null){
            listener.onFirstLocation(location);
            // This flag is never reset, so onFirstLocation fires once per helper, ahead of
            // onLocation for the same fix.
            firstFixDelivered = true;
        }
        if (listener != null) {
            listener.onLocation(location);
        }
    }
}
