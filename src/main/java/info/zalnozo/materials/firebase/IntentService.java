/*
 * Background worker driven by the intent extra "key". Any value other than "subscribe" or
 * "unsubscribe" reads the stored registration token and queues a Volley request that sends it to
 * the server. The outcome of that step is recorded in default shared preferences as
 * "sentTokenToServer", and a "registrationComplete" local broadcast follows either way.
 * GcmRegistrationRequest and VolleyErrorListener reach back into this service for its tokenStore
 * and TAG.
 */
package info.zalnozo.materials.firebase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

public class IntentService extends android.app.IntentService {

    public IntentService() {
        super(TAG);
    }

    public static void subscribeToTopic(String topic) {
    }

    private void registerToken() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            AppPreferences appPreferences = new AppPreferences(getApplicationContext());
            String token = appPreferences.getRegId();
            Log.e(TAG, "FCM Registration Token received");
            sendRegistrationToServer(token);
            // The flag is set as soon as the request is queued; the server's answer arrives later
            // on the response and error listeners.
            pref.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            Log.e(TAG, "Failed to complete token refresh", e);
            pref.edit().putBoolean("sentTokenToServer", false).apply();
        }
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(final String token) {
        String endPoint = tokenStore.getServerIp() + "/update_gcm_id";
        Log.e(TAG, "endpoint: " + endPoint);
        GcmRegistrationRequest request = new GcmRegistrationRequest(
                this, 2, endPoint, new GcmResponseListener(this), new VolleyErrorListener(this), token);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Recreated on each intent before any branch runs, because sendRegistrationToServer and
        // GcmRegistrationRequest read it.
        tokenStore = new AppPreferences(getApplicationContext());
        String key = intent.getStringExtra("key");
        try {
            // Switching on a null "key" throws NullPointerException, which the catch below prints,
            // so such an intent does nothing else.
            switch (key) {
                case "subscribe":
                    String topic = intent.getStringExtra("topic");
                    subscribeToTopic(topic);
                    break;
                case "unsubscribe":
                    break;
                default:
                    registerToken();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AppPreferences tokenStore;
    static final String TAG;

    static {
        TAG = "IntentService";
    }
}
