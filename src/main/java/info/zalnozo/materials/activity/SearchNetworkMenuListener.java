/*
 * Menu click handler in BaseDrawerSearchActivity that opens NetworkActivity only when the session
 * is both verified and plugged, and otherwise shows the login dialog.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

class SearchNetworkMenuListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchActivity activity;
    
    SearchNetworkMenuListener(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        
        if (activity.userSession.isVerified() && activity.userSession.isPlugged()) {
            Intent put = new Intent(activity.getApplicationContext(), NetworkActivity.class);
            // CLEAR_TOP reuses a NetworkActivity already in the back stack and removes the
            // activities above it, and the current screen finishes right after.
            put.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(put);
            activity.finish();
            
        } else {
            
            LoginDialogFragment loginDialog = LoginDialogFragment.newInstance();
            loginDialog.show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        }
        
        // Returning false lets normal menu item handling continue after this listener.
        return false;
    }
}
