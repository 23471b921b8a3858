/*
 * Menu click handler that shows the login dialog for an unverified session and otherwise opens
 * SettingsActivity; unlike the network item, isPlugged is not checked.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

class SearchSettingsMenuListener implements MenuItem.OnMenuItemClickListener {
    
    final BaseDrawerSearchActivity activity;
    
    SearchSettingsMenuListener(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment loginDialog = LoginDialogFragment.newInstance();
            loginDialog.show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            Intent put = new Intent(activity.getApplicationContext(), SettingsActivity.class);
            // CLEAR_TOP brings back a SettingsActivity already in the back stack and removes the
            // screens above it, and this activity then finishes.
            put.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(put);
            activity.finish();
        }
        return false;
    }
}
