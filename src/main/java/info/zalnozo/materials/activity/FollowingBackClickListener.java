/*
 * Routes any click on the attached view to the following activity's onBackPressed, so it acts like
 * the system back key.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class FollowingBackClickListener implements View.OnClickListener {
    final FollowingActivity activity;

    FollowingBackClickListener(FollowingActivity followingActivity) {
        this.activity = followingActivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
