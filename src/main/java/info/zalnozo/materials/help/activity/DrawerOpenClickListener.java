package info.zalnozo.materials.help.activity;

import android.view.Gravity;
import android.view.View;

/**
 * Toolbar navigation click: opens the drawer at the left edge.
 */
class DrawerOpenClickListener implements View.OnClickListener {
    final BaseDrawerSearchHelpActivity activity;

    DrawerOpenClickListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
