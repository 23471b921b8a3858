/*
 * Fills the login dialog's profile panel from a user profile reply. It first shows the profile and
 * hides the friends section, then sets the name and the plug, like and view counts from the user
 * object, loads the image with Glide when the image is not empty, and stores user_id as the
 * session's friend user id.
 */
package info.zalnozo.materials.fragment;

import android.graphics.drawable.Drawable;
import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

class UserProfileListener implements com.android.volley.Response.Listener<String> {
    final LoginDialogFragment loginDialog;

    UserProfileListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Visibility switches before parsing, so a malformed reply still leaves the profile
            // panel shown with its old contents.
            loginDialog.setProfileVisible(true);
            loginDialog.setFriendsVisible(false);
            Log.e("UserProfile: ", response.toString());

            JSONObject jObj = new JSONObject(response);
            loginDialog.profileName.setText(jObj.getJSONObject("user").getString("name"));

            // Image requests use a light grey placeholder, a 200 by 200 pixel size and no disk
            // caching.
            com.bumptech.glide.request.RequestOptions placeholderOfRandomColor =
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.color.light_grey).override(200, 200).circleCrop()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).centerInside().centerCrop();

            // An empty image string skips loading, so the view keeps whatever image it already
            // had.
            if (!jObj.getJSONObject("user").getString("image").equals("")) {
                com.bumptech.glide.RequestBuilder<Drawable> d = com.bumptech.glide.Glide.with(loginDialog.getActivity()).load(jObj.getJSONObject("user").getString("image"));
                d.thumbnail(0.1f);
                d.apply(placeholderOfRandomColor).into(loginDialog.profilePic);
            }

            loginDialog.plugsCount.setText(jObj.getJSONObject("user").getString("plugs"));
            loginDialog.likesCount.setText(jObj.getJSONObject("user").getString("likes"));
            loginDialog.viewsCount.setText(jObj.getJSONObject("user").getString("views"));

            // This id is what the friend request later reads from the session and sends as
            // friend_user_id.
            loginDialog.session.setFriendUserId(jObj.getJSONObject("user").getString("user_id"));

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }
}
