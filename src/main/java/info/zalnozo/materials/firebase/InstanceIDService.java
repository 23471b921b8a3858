/*
 * Reacts to a new Firebase instance-id token. It stores the token in AppPreferences, starts
 * IntentService with key "register" to send it to the server, and broadcasts
 * "registrationComplete" with the token to local receivers.
 */
package info.zalnozo.materials.firebase;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import info.zalnozo.materials.utils.AppPreferences;

public class InstanceIDService extends FirebaseInstanceIdService {

    public InstanceIDService() {
    }

    private void startRegistrationService(String s) {
        // "register" matches no explicit case in IntentService, so it falls to the default branch
        // that registers the token.
        startService(new Intent(this, info.zalnozo.materials.firebase.IntentService.class).putExtra("key", "register"));
    }

    private void saveToken(String s) {
        AppPreferences sharedPreferences = new AppPreferences(getApplicationContext());
        sharedPreferences.setRegId(s);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String s = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Token Refreshed ");
        // Saving must come first, because the started IntentService reads the token back from
        // AppPreferences rather than from the intent.
        saveToken(s);
        startRegistrationService(s);
        Intent intent = new Intent("registrationComplete");
        intent.putExtra("token", s);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private static final String TAG;

    static {
       TAG = "InstanceIDService";
    }
}
