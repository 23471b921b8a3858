/*
 * Fills UserProfileActivity from a profile response, taking every value from the "user" object:
 * counters, names, the verified tick, an empty-posts animation, the round avatar and the privacy
 * button. One try block wraps it all, so a missing key or bad JSON is logged and leaves the
 * remaining views untouched.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONObject;

class UserProfileResponseListener implements Response.Listener<String> {
    final UserProfileActivity activity;

    UserProfileResponseListener(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public void onResponse(String str) {
        // Button label for the private case; reassigned to "public" further down.
        String str2 = "private";
        try {
            Log.e("UserProfile: ",str.toString());
            JSONObject jSONObject = new JSONObject(str);
            this.activity.profileName.setText(jSONObject.getJSONObject("user").getString("name"));
            this.activity.views_count.setText(jSONObject.getJSONObject("user").getString("views"));
            this.activity.like_count.setText(jSONObject.getJSONObject("user").getString("likes"));
            this.activity.plugs_count.setText(jSONObject.getJSONObject("user").getString("plugs_count"));
            // The username gets an @ prefix, so "abc" shows as "@abc".
            this.activity.username.setText(String.format("@%s", new Object[]{jSONObject.getJSONObject("user").getString("username")}));
            this.activity.description.setText(jSONObject.getJSONObject("user").getString("description"));
            // 0 is View.VISIBLE. The tick is only ever shown here, never hidden, so it keeps its
            // existing visibility when tick is not "1".
            if (jSONObject.getJSONObject("user").getString("tick").equals("1")) {
                this.activity.tick.setVisibility(0);
            }

            // A user with zero posts gets the bounce layout made visible and animated.
            if (jSONObject.getJSONObject("user").getString("posts").equals("0")){
                this.activity.bounceLayout.startAnimation(this.activity.bounceAnimation);
                this.activity.bounceLayout.setVisibility(View.VISIBLE);
            }

            RequestCreator creator;
            // An empty image string falls back to the launcher icon; both branches load a 120×120
            // center-cropped, circle-transformed image into the same view.
            if (!jSONObject.getJSONObject("user").getString("image").equals("")) {
                creator = Picasso.with(this.activity.getApplicationContext()).load(jSONObject.getJSONObject("user").getString("image"));
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.transform(new CircleTransformation());
                creator.into(this.activity.ivUserProfilePhoto);
            } else {
                creator = Picasso.with(this.activity.getApplicationContext()).load(R.drawable.ic_launcher);
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.transform(new CircleTransformation());
                creator.into(this.activity.ivUserProfilePhoto);
            }
            Log.e("UserProfile: ",jSONObject.getJSONObject("user").getString("image"));
            Button btnPrivate;
            // A private value of "1" sets isPrivate and the "private" label, then returns; any
            // other value gives isPrivate false and the "public" label.
            if (jSONObject.getJSONObject("user").getString("private").equals("1")) {
                this.activity.isPrivate = true;
                btnPrivate = this.activity.btnPrivate;
                btnPrivate.setText(str2);
                return;
            }
            this.activity.isPrivate = false;
            btnPrivate = this.activity.btnPrivate;
            str2 = "public";
            btnPrivate.setText(str2);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }
}
