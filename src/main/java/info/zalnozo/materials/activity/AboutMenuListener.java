/*
 * Handles a menu item click by opening AboutActivity with FLAG_ACTIVITY_CLEAR_TOP and then
 * finishing the activity that owns the menu, so the about screen takes its place.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class AboutMenuListener implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerActivity_subTitle activity;

    AboutMenuListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent(activity.getApplicationContext(), AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Returning false does not consume the click.
        return false;
    }
}
