/*
 * Leaves the splash screen by opening ForceUpdateActivity when preferences flag a forced update,
 * or BuyProductsActivityNew otherwise, and then finishing the splash activity.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;

import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.utils.AppPreferences;

class SplashNavigationRunnable implements Runnable {
    final SplashScreenActivity activity;
    
    SplashNavigationRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        Intent i;
        if (preferences.isForceUpdate()) {
            i = new Intent(activity, ForceUpdateActivity.class);
        } else {
            i = new Intent(activity, BuyProductsActivityNew.class);
        }
        // The next screen starts before finish runs, so the splash leaves the back stack and Back
        // from the next screen does not return to it.
        activity.startActivity(i);
    
        // close splash activity
        activity.finish();
    }
}
