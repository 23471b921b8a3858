/*
 * Forwards a click to LoginDialogFragment.onNameConfirm and ignores which view was clicked.
 */
package info.zalnozo.materials.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final LoginDialogFragment fragment;

	RefreshClickListener(LoginDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onNameConfirm();
	}
}
