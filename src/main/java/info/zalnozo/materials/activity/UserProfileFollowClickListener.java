/*
 * Click handler that calls UserProfileActivity.requestPrivatePost; the clicked view is not used.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class UserProfileFollowClickListener implements View.OnClickListener {
    final UserProfileActivity activity;

    UserProfileFollowClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.requestPrivatePost();
      
    }
}
