/*
 * Opens ExploreActivityNew from a drawer menu item and finishes the current activity.
 * FLAG_ACTIVITY_CLEAR_TOP brings an existing ExploreActivityNew in the task forward and closes the
 * activities above it.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class ExploreMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity activity;

    ExploreMenuClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(activity.getApplicationContext(), ExploreActivityNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        return false;
    }
}
