/*
 * Opens the user profile from a drawer view, or shows the login dialog when preferences say the
 * user is not verified, with transition animations set to none either way.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.utils.AppPreferences;

class BaseDrawerRevealRunnable implements Runnable { final BaseDrawerSearchActivity activity;
	final View view;

	BaseDrawerRevealRunnable(BaseDrawerSearchActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		int[] clickLocation = new int[2];
		this.view.getLocationOnScreen(clickLocation);
		// The x coordinate moves to the view's horizontal centre while y stays at its top edge: a
		// view at x 100 with width 60 gives 130.
		clickLocation[0] = clickLocation[0] + (this.view.getWidth() / 2);
		if (!new AppPreferences(this.activity.getApplicationContext()).isVerified()) {
			LoginDialogFragment.newInstance().show(this.activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
		} else {
			Intent intent = new Intent(this.activity.getApplicationContext(), UserProfileActivity.class);
			intent.putExtra("reveal_start_location", clickLocation);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
		this.activity.overridePendingTransition(0, 0);
	}
}
