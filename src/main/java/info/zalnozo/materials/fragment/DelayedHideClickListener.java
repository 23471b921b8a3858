/*
 * Moves the login dialog from its phone step to its name step 200 ms after a click, by posting
 * DelayedShowRunnable on the clicking thread's looper.
 */
package info.zalnozo.materials.fragment;

import android.os.Handler;
import android.view.View;

class DelayedHideClickListener implements View.OnClickListener {

	final LoginDialogFragment fragment;

	DelayedHideClickListener(LoginDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new Handler().postDelayed(new DelayedShowRunnable(this), 200);
	}
}
