package info.zalnozo.materials.utils;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Reply of /verify_otp_update_info. On success the new phone is the verified one, the phone
 * change is over, and the saved profile details are sent next (VerifyService.updateInfo).
 */
class OtpResponseListener implements com.android.volley.Response.Listener<String> {
    final VerifyService service;

    OtpResponseListener(VerifyService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e(VerifyService.TAG, "verify_otp_update_info: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (!jObj.getBoolean("error")) {
                JSONObject user = jObj.getJSONObject("user");
                AppPreferences prefs = new AppPreferences(service.getApplicationContext());
                prefs.setVerifiedPhone(user.getString("phone"));
                prefs.setVerified(true);
                prefs.setUpdatingInfo(false);
                service.updateInfo();
            } else {
                Toast.makeText(service.getApplicationContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e(VerifyService.TAG, "json parsing error: " + e);
        }
    }
}
