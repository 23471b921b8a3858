/*
 * Calls the profile screen's onBackPressed whenever the view it is attached to is clicked.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class UserProfileBackListener implements View.OnClickListener{

    final UserProfileClick profile;

    UserProfileBackListener(UserProfileClick v){
        this.profile = v;
    }

    @Override
    public void onClick(View v){
        profile.onBackPressed();
    }
}
