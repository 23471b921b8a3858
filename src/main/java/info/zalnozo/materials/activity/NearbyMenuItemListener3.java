/*
 * Drawer menu action that switches to the nearby screen and closes the current drawer activity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class NearbyMenuItemListener3 implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerActivity activity;

    NearbyMenuItemListener3(BaseDrawerActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final Intent intent = new Intent(activity.getApplicationContext(), NearbyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Returning false reports the click as not consumed, so the menu's normal item handling
        // still runs.
        return false;
    }
}
