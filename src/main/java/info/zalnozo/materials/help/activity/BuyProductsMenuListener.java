package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.fragment.LoginDialogFragment;

/**
 * Opens BuyProductsActivityNew for verified users. An unverified session gets the login dialog instead
 * and stays on this screen.
 */
class BuyProductsMenuListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchHelpActivity activity;

    BuyProductsMenuListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment.newInstance().show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            Intent i = new Intent(activity.getApplicationContext(), BuyProductsActivityNew.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseDrawerSearchHelpActivity.launchedFromDrawer = true;
            activity.startActivity(i);
            activity.finish();
        }
        return false;
    }
}
