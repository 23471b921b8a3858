/*
 * Click listener that routes a tap to the profile screen's onBackPressed, so the on-screen back
 * button acts like the system back key.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

    final UserProfileSmallActivity activity;

    BackButtonClickListener(UserProfileSmallActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
