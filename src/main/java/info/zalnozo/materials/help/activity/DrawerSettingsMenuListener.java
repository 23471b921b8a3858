/*
 * Drawer menu handler for settings. An unverified session gets the login dialog. A verified one
 * opens SettingsActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the current activity.
 */
package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.activity.SettingsActivity;
import info.zalnozo.materials.fragment.LoginDialogFragment;

class DrawerSettingsMenuListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchHelpActivity activity;

    DrawerSettingsMenuListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Verification is read from the activity's userSession, whereas the buy-products action
        // reads it from AppPreferences.
        if (!activity.userSession.isVerified()) {

            LoginDialogFragment fragment = LoginDialogFragment.newInstance();
            fragment.show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            Intent settingsIntent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(settingsIntent);
            activity.finish();
        }
        // Returns false on both paths, so the menu click is left unconsumed.
        return false;
    }
}
