/*
 * Closes the small user profile screen on click by finishing its activity.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class UserProfileCloseListener implements View.OnClickListener { final UserProfileSmallActivity activity;

	UserProfileCloseListener(UserProfileSmallActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
