package info.zalnozo.materials.utils;

import android.util.Log;
import android.widget.Toast;

import app.core.data.model.User;

import org.json.JSONObject;

/**
 * Reply of /verify_otp: {"error":false,"message":...,"user":{user_id,name,phone,api_key,image,type}}.
 * On success the session gets the api key, user id, verified flag, name, verified phone, profile
 * image and type, and the login dialog is told to close.
 */
class ProfileResponseListener implements com.android.volley.Response.Listener<String> {
    final VerifyService service;

    ProfileResponseListener(VerifyService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e(VerifyService.TAG, "verify_otp: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (!jObj.getBoolean("error")) {
                JSONObject user = jObj.getJSONObject("user");
                AppPreferences prefs = new AppPreferences(service.getApplicationContext());
                prefs.setApiKey(user.getString("api_key"));
                prefs.setUserId(user.getString("user_id"));
                prefs.setVerified(true);
                prefs.setName(user.getString("name"));
                prefs.setVerifiedPhone(user.getString("phone"));
                prefs.setProfileImage(user.optString("image"));
                prefs.setType(user.optString("type"));
                prefs.setWaitingForSms(false);
                service.broadcastDismissLogin(new User(user.getString("user_id"), user.getString("name"), user.optString("image")));
            } else {
                // A wrong or expired code: the dialog stays open for another try.
                Toast.makeText(service.getApplicationContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e(VerifyService.TAG, "json parsing error: " + e);
        }
    }
}
