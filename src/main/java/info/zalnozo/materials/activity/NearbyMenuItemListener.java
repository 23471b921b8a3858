/*
 * Drawer menu handler that opens the nearby screen with CLEAR_TOP and finishes the current
 * activity, so an existing nearby instance in the back stack is brought forward and the activities
 * above it are cleared.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class NearbyMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity_subTitle activity;

    NearbyMenuItemListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent(activity.getApplicationContext(), NearbyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Returning false leaves the click unconsumed, so the menu's normal item handling still
        // runs.
        return false;
    }
}
