/*
 * Handles a menu click by starting AboutActivity and finishing the current activity, so the drawer
 * screen does not stay behind it.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class AboutMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchActivity activity;

    AboutMenuItemListener(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(activity.getApplicationContext(), AboutActivity.class);
        // An AboutActivity already in the task is brought to the front, and the activities above
        // it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        return false;
    }
}
