/*
 * Runs OTP verification on an IntentService worker thread. onHandleIntent reads the otp extra and
 * checks the stored isUpdatingInfo flag: either it broadcasts the code locally and posts it to
 * /verify_otp, or it posts it to /verify_otp_update_info. Each request goes through the shared
 * Volley queue with listeners bound to this service, so onHandleIntent returns before any reply
 * arrives.
 */
package info.zalnozo.materials.utils;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class VerifyService extends IntentService {
    static String TAG = "VerifyService";
    AppPreferences sessionManager;

        public VerifyService() {
        super(VerifyService.class.getSimpleName());
    }

    /**
     * Broadcasts that the login screen can be dismissed.
     */
     void broadcastDismissLogin(app.core.data.model.User user){

        // sessionManager is assigned in onHandleIntent, which must have run before this method is
        // called.
        sessionManager.setVerificationPending(false);

        Intent intent = new Intent("dismissLogin");
        intent.putExtra("dismissLogin", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    private void verifyOtp(String otp) {
        // A local broadcast under the action and extra "otp", sent before the request is queued,
        // so in-app receivers get the code first.
        Intent intent = new Intent("otp");
        intent.putExtra("otp", otp);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        AppPreferences prefs = new AppPreferences(getApplicationContext());

            // Method 1 is POST in Volley; a null tag makes MyApplication use its default tag.
            OtpPostRequest profileRequest = new OtpPostRequest(this, 1, prefs.getBaseUrl() + "/verify_otp", new ProfileResponseListener(this), new ProfileErrorListener(this), otp );
            MyApplication.getInstance().addToRequestQueue(profileRequest, null);

    }
    final void updateInfo() {

        AppPreferences prefs = new AppPreferences(getApplicationContext());
            UpdateInfoRequest updateRequest = new UpdateInfoRequest(this, 1, prefs.getBaseUrl() + "/update_info", new UpdateResponseListener(this), new UpdateErrorListener(this));
            MyApplication.getInstance().addToRequestQueue(updateRequest, null);
    }

   private void verifyOtpAndUpdateInfo(String otp) {
        AppPreferences prefs = new AppPreferences(getApplicationContext());

            OtpSubmitRequest otpRequest = new OtpSubmitRequest(this, 1, prefs.getBaseUrl() + "/verify_otp_update_info", new OtpResponseListener(this), new OtpErrorListener(this), otp );
            MyApplication.getInstance().addToRequestQueue(otpRequest, null);


    }
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String otp;
           otp = intent.getStringExtra("otp");
            sessionManager = new AppPreferences(getApplicationContext());
             if(!sessionManager.isUpdatingInfo()) verifyOtp(otp);
             else verifyOtpAndUpdateInfo(otp);
        }
    }
}
