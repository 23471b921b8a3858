/*
 * Fills the small profile screen from a cached profile when the live request fails. The cached
 * bytes are decoded as UTF-8 and parsed as JSON, and the "user" object supplies the name, views,
 * likes, username, description and photo. Unlike the success listener, it does not set the plugs
 * count or the tick, apply the privacy check or wire the inbox buttons. With no cached entry,
 * nothing on screen changes.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONObject;

class UserProfileErrorListener6  implements com.android.volley.Response.ErrorListener {
    final UserProfileSmallActivity activity;
    final com.android.volley.Cache.Entry networkResponse;
    UserProfileErrorListener6(UserProfileSmallActivity activity, com.android.volley.Cache.Entry networkResponse){
        this.activity=activity;
        this.networkResponse=networkResponse;
    }
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {

        com.android.volley.NetworkResponse networkResponse1 = volleyError.networkResponse;
        Log.e("PlaceActi", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse1);


        if (networkResponse != null) {
            // Fall back to the cached response
            try {
                String responseString = new String(networkResponse.data, "UTF-8");
                Log.e("UserProfile: ", responseString);
                JSONObject obj = new JSONObject(responseString);

                // A missing key stops the update, logs it, and keeps the fields already set.
                activity.profileName.setText(obj.getJSONObject("user").getString("name"));
                activity.views_count.setText(obj.getJSONObject("user").getString("views"));
                activity.like_count.setText(obj.getJSONObject("user").getString("likes"));


                // The cached username is shown with an "@" prefix, so "user1" becomes "@user1".
                activity.username.setText("@" + obj.getJSONObject("user").getString("username"));
                activity.description.setText(obj.getJSONObject("user").getString("description"));
                // An empty image string loads the launcher icon instead; either way, the photo is
                // resized to 120 by 120, center-cropped and cut into a circle.
                if (!obj.getJSONObject("user").getString("image").equals("")) {
                    com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(obj.getJSONObject("user").getString("image")).placeholder(R.drawable.ic_launcher).resize(120, 120).centerCrop().transform(new CircleTransformation()).into(activity.ivUserProfilePhoto);
                } else {
                    com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).resize(120, 120).centerCrop().transform(new CircleTransformation()).into(activity.ivUserProfilePhoto);
                }
                Log.e("UserProfile: ", obj.getJSONObject("user").getString("image"));

            } catch (Exception e) {
                // Any failure, whether in decoding, parsing or a missing key, is logged here with
                // its stack trace.
                Log.e("UserProfile: ", "Failed to read cached profile", e);
            }
        }
    }
}
