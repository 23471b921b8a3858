package info.zalnozo.materials.utils;

import android.util.Log;
import android.widget.Toast;

import app.core.data.model.User;

import org.json.JSONObject;

/**
 * Reply of /update_info: the saved user. On success the session takes its name, phone, image and
 * type, and the code dialog is told to close.
 */
class UpdateResponseListener implements com.android.volley.Response.Listener<String> {
    final VerifyService service;

    UpdateResponseListener(VerifyService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        Log.e(VerifyService.TAG, "update_info: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (!jObj.getBoolean("error")) {
                JSONObject user = jObj.getJSONObject("user");
                AppPreferences prefs = new AppPreferences(service.getApplicationContext());
                prefs.setName(user.getString("name"));
                prefs.setVerifiedPhone(user.getString("phone"));
                prefs.setProfileImage(user.optString("image"));
                prefs.setType(user.optString("type"));
                service.broadcastDismissLogin(new User(user.getString("user_id"), user.getString("name"), user.optString("image")));
            } else {
                // For example "Username Already Exits".
                Toast.makeText(service.getApplicationContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e(VerifyService.TAG, "json parsing error: " + e);
        }
    }
}
