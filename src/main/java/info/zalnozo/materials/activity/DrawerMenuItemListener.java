/*
 * Handles a drawer menu click: unverified users get the login dialog, and verified users are sent
 * to SettingsActivity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

class DrawerMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity activity;

    DrawerMenuItemListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!activity.userSession.isVerified()) {

            LoginDialogFragment.newInstance()
                    .show(activity.getSupportFragmentManager(), LoginDialogFragment.class
                            .getSimpleName());

        } else {
            Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
            // CLEAR_TOP removes activities above an existing SettingsActivity, and finishing the
            // drawer activity takes it off the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
        // Returning false leaves the click unconsumed, so the menu's normal handling also runs.
        return false;
    }
}
