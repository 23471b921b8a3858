/*
 * When the profile request fails, rebuilds the drawer header from a cached Volley entry. The
 * user's name goes into the profile name view, and their image, or the launcher icon, goes into
 * the menu avatar. Without a cached entry nothing changes.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

class UserProfileErrorListener5 implements com.android.volley.Response.ErrorListener {

    final com.android.volley.Cache.Entry responseListener;

    final BaseDrawerSearchActivity activity;

    UserProfileErrorListener5(BaseDrawerSearchActivity pActivity, com.android.volley.Cache.Entry presponseListener) {
        this.activity = pActivity;

        this.responseListener = presponseListener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        final com.android.volley.NetworkResponse request = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + request);
        // The cache entry may be null when nothing was stored for this request; the header is then
        // left as it was.
        if (responseListener != null) {

            try {
                String responseString = new String(responseListener.data, "UTF-8");

                Log.e("UserProfile: ", responseListener.toString());

                // The cached body must be JSON with a user object holding name and image; any
                // missing key throws and is only printed.
                JSONObject obj = new JSONObject(responseString);

                activity.profileNameView.setText(obj.getJSONObject("user").getString("name"));




                activity.getString(R.string.user_profile_photo);

                com.squareup.picasso.RequestCreator requestCreator;

                // An empty image string loads the launcher drawable instead, so the avatar still
                // shows an image.
                if(!obj.getJSONObject("user").getString("image").equals("")){
                    requestCreator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(obj.getJSONObject("user").getString("image"));
                    requestCreator.placeholder(R.drawable.ic_launcher);
                    // Both paths resize to the square avatarSize and center-crop, so the image
                    // fills the avatar without distortion.
                    requestCreator.resize(activity.avatarSize, activity.avatarSize);
                    requestCreator.centerCrop();
                    requestCreator.into(activity.menuAvatar);

                }else{
                    requestCreator =  com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                    requestCreator.placeholder(R.drawable.ic_launcher);
                    requestCreator.resize(activity.avatarSize, activity.avatarSize);
                    requestCreator.centerCrop();
                    requestCreator.into(activity.menuAvatar);
                }

            }catch (Exception e){
                e.printStackTrace();
            }



        }
    }
}
