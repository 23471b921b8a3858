package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONObject;

/**
 * Used as an error listener: when the profile request fails, the profile is filled from the cached
 * body for that URL.
 */
class UserProfileResponseListener2 implements c.a.a.r.a_2 {
    final UserProfileActivity activity;
    final c.a.a.b_2.a_2 response;

    UserProfileResponseListener2(UserProfileActivity userProfileActivity, c.a.a.b_2.a_2 cacheEntry) {
        activity = userProfileActivity;
        response = cacheEntry;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        if (response != null) {
            try {
                String body = new String(response.a, "UTF-8");
                Log.e("UserProfile: ", body);
                // Any missing key or parse error ends the try silently. Fields already set stay
                // set and the photo is not loaded.
                JSONObject json = new JSONObject(body);
                activity.profileName.setText(json.getJSONObject("user").getString("name"));
                activity.views_count.setText(json.getJSONObject("user").getString("views"));
                activity.like_count.setText(json.getJSONObject("user").getString("likes"));
                activity.username.setText("@" + json.getJSONObject("user").getString("username"));
                activity.description.setText(json.getJSONObject("user").getString("description"));
                // An empty image string loads the launcher icon. Any other value is loaded as the
                // photo, with the same size, placeholder and circle transformation.
                if (json.getJSONObject("user").getString("image").equals("")) {
                    c.h.a.J placeholderRequest = c.h.a.C.a(activity.getApplicationContext()).a(R.drawable.ic_launcher);
                    placeholderRequest.a(R.drawable.ic_launcher);
                    placeholderRequest.a(120, 120);
                    placeholderRequest.a();
                    placeholderRequest.a(new CircleTransformation());
                    placeholderRequest.a(activity.ivUserProfilePhoto);
                } else {
                    c.h.a.J imageRequest = c.h.a.C.a(activity.getApplicationContext()).a(json.getJSONObject("user").getString("image"));
                    imageRequest.a(R.drawable.ic_launcher);
                    imageRequest.a(120, 120);
                    imageRequest.a();
                    imageRequest.a(new CircleTransformation());
                    imageRequest.a(activity.ivUserProfilePhoto);
                }
                Log.e("UserProfile: ", json.getJSONObject("user").getString("image"));
            } catch (Exception e) {
            }
        }
    }
}
