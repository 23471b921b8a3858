/*
 * Switches to PublicActivity from a menu click: it sets the static drawerPinned flag, starts
 * PublicActivity with CLEAR_TOP and finishes the current activity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class PublicMenuItemClickListener2 implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerSearchActivity activity;

    PublicMenuItemClickListener2(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent goMain = new Intent(activity.getApplicationContext(), PublicActivity.class);
        goMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseDrawerSearchActivity.drawerPinned = true;
        activity.startActivity(goMain);
        activity.finish();
        // Returning false leaves the click unconsumed, so normal menu handling still runs.
        return false;
    }
}
