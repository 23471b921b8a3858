/*
 * Moves the login dialog from its verify step back to its phone step 200 ms after a click, by
 * posting DelayedRefreshRunnable.
 */
package info.zalnozo.materials.fragment;

import android.os.Handler;
import android.view.View;

class DelayedRefreshClickListener implements View.OnClickListener {

	final LoginDialogFragment fragment;

	DelayedRefreshClickListener(LoginDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new Handler().postDelayed(new DelayedRefreshRunnable(this), 200);
	}
}
