/*
 * Drawer item that returns to the public feed: it starts PublicActivity, sets the static
 * drawerPinned flag and finishes the current screen.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class PublicMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerActivity_subTitle activity;

    PublicMenuItemClickListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent goMain = new Intent(activity.getApplicationContext(), PublicActivity.class);
        // If PublicActivity is already in the task, the screens above it are closed instead of a
        // new copy being stacked on top.
        goMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseDrawerActivity_subTitle.drawerPinned = true;
        activity.startActivity(goMain);
        activity.finish();
        return false;
    }
}
