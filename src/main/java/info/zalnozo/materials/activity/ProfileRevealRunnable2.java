/*
 * Either asks an unverified user to log in or opens the profile screen, passing the view's
 * on-screen point as the reveal_start_location extra.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.utils.AppPreferences;

/**
 * Reveal back profile
 */
class ProfileRevealRunnable2 implements Runnable {

    final BaseDrawerActivity activity;

    final View view;

    ProfileRevealRunnable2(BaseDrawerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Only x is shifted, to the view's horizontal centre, while y stays at its top edge; e.g.
        // a view at x=100 with width 48 gives x=124.
        location[0] += view.getWidth() / 2;

        AppPreferences preference = new AppPreferences(activity.getApplicationContext());
        if (!preference.isVerified()) {
            LoginDialogFragment.newInstance()
                    .show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            Intent goMain = new Intent(activity.getApplicationContext(), UserProfileActivity.class);
            goMain.putExtra("reveal_start_location", location);
            activity.startActivity(goMain);
            activity.finish();
        }
        // Runs in both branches, so no default transition animation plays.
        activity.overridePendingTransition(0, 0);
    }

}
