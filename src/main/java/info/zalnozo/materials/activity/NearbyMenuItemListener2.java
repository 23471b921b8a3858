/*
 * Menu item handler that opens NearbyActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
 * NearbyActivity in the task is reused with the activities above it removed, and then finishes the
 * current drawer activity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class NearbyMenuItemListener2 implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchActivity activity;

    NearbyMenuItemListener2(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent(activity.getApplicationContext(), NearbyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Returning false leaves the click unconsumed, so normal menu item handling still
        // proceeds.
        return false;
    }
}
