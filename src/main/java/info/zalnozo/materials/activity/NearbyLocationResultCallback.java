/*
 * Callback for a Google Play services location settings check on the nearby screen. On success it
 * starts the location helper's updates. When the user can fix the settings, it shows the system
 * dialog with request code 2000, and the result returns to the activity. When the settings cannot
 * be changed, it only logs.
 */
package info.zalnozo.materials.activity;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

class NearbyLocationResultCallback implements ResultCallback<LocationSettingsResult> {

    final NearbyActivity activity;

    NearbyLocationResultCallback(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // Status codes other than these three fall through the switch with no action and no log.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                activity.locationHelper.startLocationUpdates();
                Log.i(NearbyActivity.TAG, "All location settings are satisfied.");
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(NearbyActivity.TAG,
                        "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                // startResolutionForResult throws if the pending intent cannot be sent; that is
                // only logged, and location updates are not started.
                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(activity, 2000);
                } catch (IntentSender.SendIntentException e) {
                    Log.i(NearbyActivity.TAG, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i(NearbyActivity.TAG,
                        "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                break;
        }
    }
}
