/*
 * Drawer menu handler for the network screen. A session that is both verified and plugged opens
 * that screen with CLEAR_TOP, and the current activity finishes. Otherwise the login dialog is
 * shown and the user stays on the current screen.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

class NetworkMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity_subTitle activity;

    NetworkMenuItemListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (activity.userSession.isVerified() && activity.userSession.isPlugged()) {
            Intent intent = new Intent(activity.getApplicationContext(), NetworkActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // The dialog is added to the fragment manager under its class's simple name as the
            // tag.
            LoginDialogFragment l = LoginDialogFragment.newInstance();
            l.show(activity.getSupportFragmentManager(),
                    LoginDialogFragment.class.getSimpleName());
        }
        return false;
    }
}
