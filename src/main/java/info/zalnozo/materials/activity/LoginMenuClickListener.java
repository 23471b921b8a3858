/*
 * Routes a menu click by account state: unverified users get the login dialog, and verified users
 * are sent to MessageActivity while the current activity finishes.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

class LoginMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchActivity activity;

    LoginMenuClickListener(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment.newInstance()
                    .show(activity.getSupportFragmentManager(),
                            LoginDialogFragment.class.getSimpleName());
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), MessageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
        return false;
    }
}
