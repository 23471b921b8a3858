/*
 * Drawer menu handler that opens AboutActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the
 * current activity, so About replaces it.
 */
package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.activity.AboutActivity;

class DrawerAboutMenuListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchHelpActivity activity;

    DrawerAboutMenuListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent settingsIntent = new Intent(activity.getApplicationContext(), AboutActivity.class);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(settingsIntent);
        activity.finish();
        // Returning false leaves the menu click unconsumed, so normal menu handling still runs.
        return false;
    }
}
