/*
 * Runnable that opens the user's own profile from a drawer anchor view, or a login dialog when the
 * session is not verified.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.utils.AppPreferences;

class ProfileRevealRunnable implements Runnable {
    final BaseDrawerActivity_subTitle drawerActivity;
    final View anchorView;

    ProfileRevealRunnable(BaseDrawerActivity_subTitle drawerActivity, View anchorView) {
        this.drawerActivity = drawerActivity;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        final int[] startingLocation = new int[2];
        anchorView.getLocationOnScreen(startingLocation);
        // Moves x to the anchor's horizontal center: an anchor at x 100 with width 48 gives 124,
        // while y stays at the top edge.
        startingLocation[0] += anchorView.getWidth() / 2;

        AppPreferences session = new AppPreferences(drawerActivity.getApplicationContext());

        if (!session.isVerified()) {
            LoginDialogFragment.newInstance().show(drawerActivity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());

        } else {
            Intent intent = new Intent(drawerActivity.getApplicationContext(), UserProfileActivity.class);
            intent.putExtra("reveal_start_location", startingLocation);
            drawerActivity.startActivity(intent);
            // The drawer activity finishes only on the profile path; the login dialog leaves it
            // open. Transitions are turned off on both paths.
            drawerActivity.finish();
        }

        drawerActivity.overridePendingTransition(0, 0);
    }
}
