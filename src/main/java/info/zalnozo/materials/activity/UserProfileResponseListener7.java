/*
 * Fills the small profile screen from a successful profile response, reading the counts and the
 * tick from the "user" object and then using the private flag to decide whether to show the
 * details and wire the inbox buttons. Any exception, including a missing key, stops the remaining
 * updates and is only logged.
 */
package info.zalnozo.materials.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONObject;

class UserProfileResponseListener7 implements com.android.volley.Response.Listener<String> {
    final UserProfileSmallActivity activity;
    UserProfileResponseListener7(UserProfileSmallActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {


        try {
            Log.e("UserProfile: ", response.toString());
            JSONObject obj = new JSONObject(response);
            String name=obj.getJSONObject("user").getString("name");
            activity.profileName.setText(name);
            activity.views_count.setText(obj.getJSONObject("user").getString("views"));
            activity.like_count.setText(obj.getJSONObject("user").getString("likes"));
            activity.plugs_count.setText(obj.getJSONObject("user").getString("plugs_count"));
            // The tick is only ever made visible here; any value other than "1" leaves it as it
            // was.
            if(obj.getJSONObject("user").getString("tick").equals("1"))
                activity.tick.setVisibility(View.VISIBLE);
            // A private profile hides its details unless it belongs to the viewer: private 1 with
            // another user's id shows only the privacy notice, while private 1 with the session's
            // own id falls through to the full view.
            if(obj.getJSONObject("user").getInt("private")==1&&!obj.getJSONObject("user").getString("user_id").equals(activity.userSession.getUserId())){

                activity.username.setText("This Profile is Private");
            }else{
                activity.inbox.setColorFilter(Color.WHITE);
                activity.inbox_text.setTextColor(Color.WHITE);

                activity.description.setText(obj.getJSONObject("user").getString("description"));

                activity.username.setText(obj.getJSONObject("user").getString("username"));
                // The layout and the icon each get their own listener, both given this listener
                // and the display name, and they are attached only in the public or own-profile
                // branch.
                activity.inbox_layout.setOnClickListener(new ChatOpenClickListener(this,name));
                activity.inbox.setOnClickListener(new OpenFriendsChatClickListener(this,name));


            }

            if (!obj.getJSONObject("user").getString("image").equals("")) {
                com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(obj.getJSONObject("user").getString("image")).placeholder(R.drawable.ic_launcher).resize(120, 120).centerCrop().transform(new CircleTransformation()).into(activity.ivUserProfilePhoto);
            } else {
                com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher).placeholder(R.drawable.ic_launcher).resize(120, 120).centerCrop().transform(new CircleTransformation()).into(activity.ivUserProfilePhoto);
            }
            Log.e("UserProfile: ", obj.getJSONObject("user").getString("image"));

        }catch(Exception e){
            Log.e("Exception", e.toString());

        }

    }
}
