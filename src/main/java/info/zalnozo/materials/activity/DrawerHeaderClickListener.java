/*
 * Forwards clicks on the drawer header to the activity's onGlobalMenuHeaderClick, passing the
 * clicked view through unchanged.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class DrawerHeaderClickListener implements View.OnClickListener {

    final BaseDrawerActivity_subTitle activity;

    DrawerHeaderClickListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onGlobalMenuHeaderClick(view);
    }
}
