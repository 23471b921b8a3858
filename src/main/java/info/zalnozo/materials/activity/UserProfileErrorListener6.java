package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONObject;

class UserProfileErrorListener6  implements c.a.a.r.a_2 {
    final UserProfileSmallActivity activity;
    final c.a.a.b_2.a_2 networkResponse;
    UserProfileErrorListener6(UserProfileSmallActivity activity, c.a.a.b_2.a_2 networkResponse){
        this.activity=activity;
        this.networkResponse=networkResponse;
    }
    @Override
    public void a(c.a.a.w volleyError) {

        c.a.a.m networkResponse1 = volleyError.a;
        Log.e("PlaceActi", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse1);


        // With no cached response nothing happens, and the profile views keep whatever they showed
        // before.
        if (networkResponse != null) {
            // Fall back to the cached response
            try {
                // Cached bytes are decoded as UTF-8 and parsed the same way as a live profile.
                String responseString = new String(networkResponse.a, "UTF-8");
                Log.e("UserProfile: ", responseString);
                JSONObject obj = new JSONObject(responseString);

                // A missing key stops the update silently and keeps the fields already set.
                activity.profileName.setText(obj.getJSONObject("user").getString("name"));
                activity.views_count.setText(obj.getJSONObject("user").getString("views"));
                activity.like_count.setText(obj.getJSONObject("user").getString("likes"));


                // The username is shown with an "@" prefix.
                activity.username.setText("@" + obj.getJSONObject("user").getString("username"));
                activity.description.setText(obj.getJSONObject("user").getString("description"));
                // An empty image string falls back to the launcher icon.
                if (!obj.getJSONObject("user").getString("image").equals("")) {
                    c.h.a.C.a(activity.getApplicationContext()).a(obj.getJSONObject("user").getString("image")).a(R.drawable.ic_launcher).a(120, 120).a().a(new CircleTransformation()).a(activity.ivUserProfilePhoto);
                } else {
                    c.h.a.C.a(activity.getApplicationContext()).a(R.drawable.ic_launcher).a(R.drawable.ic_launcher).a(120, 120).a().a(new CircleTransformation()).a(activity.ivUserProfilePhoto);
                }
                Log.e("UserProfile: ", obj.getJSONObject("user").getString("image"));

            } catch (Exception e) {

            }
        }
    }
}
