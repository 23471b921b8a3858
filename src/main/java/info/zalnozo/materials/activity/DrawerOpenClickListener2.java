/*
 * Slides the activity's drawer layout open from the left edge each time its view is tapped.
 */
package info.zalnozo.materials.activity;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener2 implements View.OnClickListener {

    final BaseDrawerSearchActivity activity;

    DrawerOpenClickListener2(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
