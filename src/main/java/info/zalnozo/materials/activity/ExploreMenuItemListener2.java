/*
 * Starts ExploreActivityNew from a menu click and finishes the current activity, so the explore
 * screen takes its place.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class ExploreMenuItemListener2 implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchActivity activity;

    ExploreMenuItemListener2(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(activity.getApplicationContext(), ExploreActivityNew.class);
        // An ExploreActivityNew already in the task is brought to the front, and the activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        return false;
    }
}
