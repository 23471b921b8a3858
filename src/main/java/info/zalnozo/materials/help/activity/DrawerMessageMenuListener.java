/*
 * Drawer menu handler for messages. An unverified session gets the login dialog. A verified one
 * opens MessageActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the current activity.
 */
package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.activity.MessageActivity;
import info.zalnozo.materials.fragment.LoginDialogFragment;

class DrawerMessageMenuListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchHelpActivity activity;

    DrawerMessageMenuListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment fragment = LoginDialogFragment.newInstance();
            fragment.show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());

        } else {
            Intent i = new Intent(
                    activity.getApplicationContext(),
                    MessageActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Marks the activity as leaving through the drawer before it starts MessageActivity
            // and finishes. The flag is set only on this verified path.
            activity.launchedFromDrawer = true;
            activity.startActivity(i);
            activity.finish();
        }
        return false;
    }
}
