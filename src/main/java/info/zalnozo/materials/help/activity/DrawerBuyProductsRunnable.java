/*
 * Deferred drawer action for buying products. It opens BuyProductsActivityNew with a reveal origin
 * taken from the tapped view, or shows the login dialog when AppPreferences says the user is not
 * verified.
 */
package info.zalnozo.materials.help.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.utils.AppPreferences;

class DrawerBuyProductsRunnable implements Runnable {
    final BaseDrawerSearchHelpActivity activity;
    final View view;

    DrawerBuyProductsRunnable(BaseDrawerSearchHelpActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {


        final int[] location = new int[2];
        // Fills location with the view's top-left screen coordinates. The x value is then moved to
        // the view's centre, so a view at x=40 with width 200 gives 140.
        view.getLocationOnScreen(location);

        // shift the reveal origin to the horizontal centre of the view
        location[0] += view.getWidth() / 2;

        AppPreferences appPreferences = new AppPreferences(activity.getApplicationContext());

        if(! appPreferences.isVerified()){
            LoginDialogFragment fragment = LoginDialogFragment.newInstance();
            fragment.show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        }
        else {
            Intent intent = new Intent(activity.getApplicationContext(), BuyProductsActivityNew.class);
            intent.putExtra("reveal_start_location", location);
            activity.startActivity(intent);
            activity.finish();
        }

        // Runs on both branches, and removes the default enter and exit animations after
        // startActivity.
        activity.overridePendingTransition(0, 0);

    }
}
