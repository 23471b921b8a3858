/*
 * Drawer item handler for received orders. An unverified user gets the login dialog. A verified
 * user is sent to ReceivedOrdersActivity with CLEAR_TOP after launchedFromDrawer is set, and the
 * current activity is finished.
 */
package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.materials.activity.ReceivedOrdersActivity;

class ReceivedOrdersMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchHelpActivity activity;

    ReceivedOrdersMenuItemListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment.newInstance().show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            Intent i = new Intent(activity.getApplicationContext(), ReceivedOrdersActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseDrawerSearchHelpActivity.launchedFromDrawer = true;
            activity.startActivity(i);
            activity.finish();
        }
        // Returning false leaves the click unconsumed, so other handlers of the menu item still
        // run.
        return false;
    }
}
