/*
 * Drawer menu handler for settings: an unverified session gets the login dialog, and a verified
 * one opens the settings screen with CLEAR_TOP and finishes the current activity. Unlike the
 * network item, the plugged state is not checked.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

class SettingsMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity_subTitle activity;

    SettingsMenuItemListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment l = LoginDialogFragment.newInstance();
            l.show(activity.getSupportFragmentManager(),
                    LoginDialogFragment.class.getSimpleName());
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();

        }
        // Returning false leaves the click unconsumed for the menu's other handlers.
        return false;
    }
}
