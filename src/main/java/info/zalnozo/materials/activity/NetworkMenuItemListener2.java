/*
 * Drawer menu action for the network screen. It opens only for a session that is both verified and
 * plugged; otherwise it shows the login dialog.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

class NetworkMenuItemListener2 implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerActivity activity;

    NetworkMenuItemListener2(BaseDrawerActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if(activity.userSession.isVerified() && activity.userSession.isPlugged()) {
            final Intent intent = new Intent(activity.getApplicationContext(), NetworkActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // The drawer activity finishes after starting the network screen, while the login path
            // keeps it open.
            activity.finish();
        }else{
            LoginDialogFragment.newInstance().show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        }

        return false;
    }
}
