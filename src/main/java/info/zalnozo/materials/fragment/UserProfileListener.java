package info.zalnozo.materials.fragment;

import android.graphics.drawable.Drawable;
import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

/**
 * Handles the profile response. All fields are read from the "user" object.
 */
class UserProfileListener implements c.a.a.r.b_2<String> {
    final LoginDialogFragment loginDialog;

    UserProfileListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    /**
     * Bad JSON or a missing key jumps to the catch. Views filled before the failure keep their new
     * values.
     */
    @Override
    public void a(String response) {
        try {
            loginDialog.setProgressVisible(true);
            loginDialog.setContentVisible(false);
            Log.e("UserProfile: ", response.toString());

            JSONObject jObj = new JSONObject(response);
            loginDialog.profileName.setText(jObj.getJSONObject("user").getString("name"));

            // This is built for every response but used only when an image URL is present.
            c.c.a.f.f_2 placeholderOfRandomColor =
                    new c.c.a.f.f_2().a(R.color.light_grey).a(200, 200).d()
                            .a(com.bumptech.glide.load.b.s.b).c().b();

            // An empty image string skips the load, so profilePic keeps whatever it showed before.
            if (!jObj.getJSONObject("user").getString("image").equals("")) {
                c.c.a.k<Drawable> d = c.c.a.c_2.a(loginDialog.h()).a(jObj.getJSONObject("user").getString("image"));
                d.b(0.1f);
                d.a(placeholderOfRandomColor).a(loginDialog.profilePic);
            }

            loginDialog.plugsCount.setText(jObj.getJSONObject("user").getString("plugs"));
            loginDialog.likesCount.setText(jObj.getJSONObject("user").getString("likes"));
            loginDialog.viewsCount.setText(jObj.getJSONObject("user").getString("views"));

            // This is stored last, so it is saved only when every earlier field parsed.
            loginDialog.session.setFriendUserId(jObj.getJSONObject("user").getString("user_id"));

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }
}
