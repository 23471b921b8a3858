/*
 * Handles a failed profile request for UserProfileActivity by filling the screen from the body
 * cached for the URL when the request was built. It reads name, views, likes, username and
 * description from the "user" object into their views. It then loads the photo with Picasso into
 * the profile image: resized to 120 by 120, center-cropped and made round. With no cached body,
 * only the error is logged and the screen keeps its current values.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONObject;

class UserProfileResponseListener2 implements com.android.volley.Response.ErrorListener {
    final UserProfileActivity activity;
    final com.android.volley.Cache.Entry response;

    UserProfileResponseListener2(UserProfileActivity userProfileActivity, com.android.volley.Cache.Entry cacheEntry) {
        activity = userProfileActivity;
        response = cacheEntry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        if (response != null) {
            try {
                // The cached bytes are decoded as UTF-8 and logged before parsing.
                String body = new String(response.data, "UTF-8");
                Log.e("UserProfile: ", body);
                // Any missing key or parse error ends the try and is logged. Fields already set stay
                // set and the photo is not loaded.
                JSONObject json = new JSONObject(body);
                activity.profileName.setText(json.getJSONObject("user").getString("name"));
                activity.views_count.setText(json.getJSONObject("user").getString("views"));
                activity.like_count.setText(json.getJSONObject("user").getString("likes"));
                // The username gets a leading @, so "x" is shown as "@x".
                activity.username.setText("@" + json.getJSONObject("user").getString("username"));
                activity.description.setText(json.getJSONObject("user").getString("description"));
                // An empty image string loads the launcher icon instead of a URL. Both branches
                // use the same placeholder, size, crop and round transform.
                if (json.getJSONObject("user").getString("image").equals("")) {
                    com.squareup.picasso.RequestCreator placeholderRequest = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                    placeholderRequest.placeholder(R.drawable.ic_launcher);
                    // resize sets the target to 120 by 120 px, and centerCrop then fills that box,
                    // cutting the longer side before the circle transform runs.
                    placeholderRequest.resize(120, 120);
                    placeholderRequest.centerCrop();
                    placeholderRequest.transform(new CircleTransformation());
                    placeholderRequest.into(activity.ivUserProfilePhoto);
                } else {
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(json.getJSONObject("user").getString("image"));
                    imageRequest.placeholder(R.drawable.ic_launcher);
                    imageRequest.resize(120, 120);
                    imageRequest.centerCrop();
                    imageRequest.transform(new CircleTransformation());
                    imageRequest.into(activity.ivUserProfilePhoto);
                }
                // Reached only after the photo request has been set up, so any missing key above
                // skips this log.
                Log.e("UserProfile: ", json.getJSONObject("user").getString("image"));
            } catch (Exception e) {
                Log.e("UserProfile: ", "Could not fill profile from cached body", e);
            }
        }
    }
}
