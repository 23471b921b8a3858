package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

/**
 * On failure, tries to fill the drawer header name and avatar from the error's response body.
 */
class UserProfileErrorListener5 implements c.a.a.r.a_2 {

    final c.a.a.b_2.a_2 responseListener;

    final BaseDrawerSearchActivity activity;

    UserProfileErrorListener5(BaseDrawerSearchActivity pActivity, c.a.a.b_2.a_2 presponseListener) {
        this.activity = pActivity;

        this.responseListener = presponseListener;
    }

    @Override
    public void a(c.a.a.w error) {

        final c.a.a.m request = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + request);
        // With no response there is nothing to parse, so the header is left as it was.
        if (responseListener != null) {

            try {
                // The body bytes are decoded as UTF-8 before JSON parsing. Any error is printed
                // and otherwise ignored.
                String responseString = new String(responseListener.a, "UTF-8");

                Log.e("UserProfile: ", responseListener.toString());

                JSONObject obj = new JSONObject(responseString);

                activity.profileNameView.setText(obj.getJSONObject("user").getString("name"));




                activity.getString(R.string.user_profile_photo);

                c.h.a.J requestCreator;

                // An empty image falls back to the launcher icon, the same as on the success path.
                if(!obj.getJSONObject("user").getString("image").equals("")){
                    requestCreator = c.h.a.C.a(activity.getApplicationContext()).a(obj.getJSONObject("user").getString("image"));
                    requestCreator.a(R.drawable.ic_launcher);
                    requestCreator.a(activity.avatarSize, activity.avatarSize);
                    requestCreator.a();
                    requestCreator.a(activity.menuAvatar);

                }else{
                    requestCreator =  c.h.a.C.a(activity.getApplicationContext()).a(R.drawable.ic_launcher);
                    requestCreator.a(R.drawable.ic_launcher);
                    requestCreator.a(activity.avatarSize, activity.avatarSize);
                    requestCreator.a();
                    requestCreator.a(activity.menuAvatar);
                }

            }catch (Exception e){
                e.printStackTrace();
            }



        }
    }
}
