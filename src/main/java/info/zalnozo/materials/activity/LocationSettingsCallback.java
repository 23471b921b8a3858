/*
 * Acts on a location-settings check for the public activity. Satisfied settings start location
 * updates, resolvable ones show the system resolution dialog under request code 2000, and the
 * remaining cases only log or are ignored.
 */
package info.zalnozo.materials.activity;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

class LocationSettingsCallback implements ResultCallback<LocationSettingsResult> {
    final PublicActivity activity;

    LocationSettingsCallback(PublicActivity activity) {
        this.activity = activity;
    }

    public void onResult(LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case 0:
                activity.locationHelper.startLocationUpdates();
                Log.i(PublicActivity.TAG, "All location settings are satisfied.");
                return;
            case 6:
                Log.i(PublicActivity.TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                try {
                    // The dialog's outcome reaches the activity's onActivityResult with request
                    // code 2000, so the handler there must test the same code.
                    status.startResolutionForResult(activity, 2000);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, updates are not started and only
                    // this log remains.
                    Log.i(PublicActivity.TAG, "PendingIntent unable to execute request.");
                    return;
                }
            case 8502:
                Log.i(PublicActivity.TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                return;
            // Any other status code is ignored without logging.
            default:
                return;
        }
    }
}
