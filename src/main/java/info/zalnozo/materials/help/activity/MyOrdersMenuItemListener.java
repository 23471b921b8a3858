/*
 * Drawer item handler for the user's own orders. An unverified user gets the login dialog. A
 * verified user is sent to MyOrdersActivity with CLEAR_TOP after launchedFromDrawer is set, and
 * the current activity is finished.
 */
package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.materials.activity.MyOrdersActivity;

class MyOrdersMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchHelpActivity activity;

    MyOrdersMenuItemListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment.newInstance().show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            Intent i = new Intent(activity.getApplicationContext(), MyOrdersActivity.class);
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
