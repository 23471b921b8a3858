package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

/**
 * The volley error callback
 */
class UserProfileErrorListener7 implements c.a.a.r.a_2 {

	final BaseDrawerActivity activity;

	final c.a.a.b_2.a_2 response;

    /**
     * Response is given at construction, and its body is shown even though the request failed.
     */
    UserProfileErrorListener7(BaseDrawerActivity activity, c.a.a.b_2.a_2 response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // Without that response, this only logs.
        if (response != null) {
            try {
                // Body bytes are decoded as UTF-8; other encodings would garble the name.
                String responseBody = new String(response.a, "UTF-8");

                Log.e("UserProfile: ", response.toString());
                JSONObject jObj = new JSONObject(responseBody);
                activity.profileNameView.setText(jObj.getJSONObject("user").getString("name"));

                activity.getString(R.string.user_profile_photo);
                // An empty "image" string falls back to the launcher drawable; both branches use
                // square avatarSize.
                if(!jObj.getJSONObject("user").getString("image").equals("")) {
                    c.h.a.J request = c.h.a.C.a(activity.getApplicationContext()).a(jObj.getJSONObject("user").getString("image"));
                    request.a(R.drawable.ic_launcher);
                    request.a(((BaseDrawerActivity)activity).avatarSize,((BaseDrawerActivity) activity).avatarSize);
                    request.a();
                    request.a(activity.avatarView);
                } else {
                    c.h.a.J request = c.h.a.C.a(activity.getApplicationContext()).a(R.drawable.ic_launcher);
                    request.a(R.drawable.ic_launcher);
                    request.a(((BaseDrawerActivity)activity).avatarSize,((BaseDrawerActivity)activity).avatarSize);
                    request.a();
                    request.a(activity.avatarView);
                }

            } catch (Exception e) {
                // Any failure is printed and views keep whatever they showed before.
                e.printStackTrace();
            }
        }
    }
}
