/*
 * Menu click handler that opens AboutActivity from the drawer activity's application context with
 * an extra intent flag, then finishes the drawer activity so it leaves the back stack.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class BaseDrawerAboutMenuListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity activity;

    BaseDrawerAboutMenuListener(BaseDrawerActivity baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        Intent aboutIntent = new Intent(activity.getApplicationContext(), AboutActivity.class);
        aboutIntent.addFlags(67108864);
        activity.startActivity(aboutIntent);
        activity.finish();
        // Returning false leaves the click unconsumed for any other handling of the item.
        return false;
    }
}
