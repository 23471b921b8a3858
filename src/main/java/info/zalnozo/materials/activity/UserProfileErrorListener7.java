/*
 * Handles a Volley error for the drawer header by falling back to a cached response entry given at
 * construction. When that entry exists, it decodes the bytes as UTF-8 JSON and sets the profile
 * name from user.name. It then loads user.image into the avatar, or the launcher icon when the
 * image string is empty.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

/**
 * The volley error callback
 */
class UserProfileErrorListener7 implements com.android.volley.Response.ErrorListener {

	final BaseDrawerActivity activity;

	final com.android.volley.Cache.Entry response;

    UserProfileErrorListener7(BaseDrawerActivity activity, com.android.volley.Cache.Entry response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // With no cached entry, the error is only logged and the header keeps its current name and
        // avatar.
        if (response != null) {
            try {
                String responseBody = new String(response.data, "UTF-8");

                Log.e("UserProfile: ", response.toString());
                JSONObject jObj = new JSONObject(responseBody);
                activity.profileNameView.setText(jObj.getJSONObject("user").getString("name"));

                activity.getString(R.string.user_profile_photo);
                if(!jObj.getJSONObject("user").getString("image").equals("")) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(jObj.getJSONObject("user").getString("image"));
                    request.placeholder(R.drawable.ic_launcher);
                    // Both branches resize to an avatarSize square and centre-crop, with the
                    // launcher icon shown as the placeholder while loading.
                    request.resize(((BaseDrawerActivity)activity).avatarSize,((BaseDrawerActivity) activity).avatarSize);
                    request.centerCrop();
                    request.into(activity.avatarView);
                } else {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                    request.placeholder(R.drawable.ic_launcher);
                    request.resize(((BaseDrawerActivity)activity).avatarSize,((BaseDrawerActivity)activity).avatarSize);
                    request.centerCrop();
                    request.into(activity.avatarView);
                }

            } catch (Exception e) {
                // A missing key or bad JSON stops at that step; a name already set stays on
                // screen.
                e.printStackTrace();
            }
        }
    }
}
