/*
 * Opens the activity's navigation drawer from the left edge on each click of the view this
 * listener is attached to.
 */
package info.zalnozo.materials.activity;

import android.view.Gravity;
import android.view.View;

class BaseDrawerOpenClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;

    BaseDrawerOpenClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
