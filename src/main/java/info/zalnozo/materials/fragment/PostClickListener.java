/*
 * Forwards a click to LoginDialogFragment.onFriendsConfirm and ignores which view was clicked.
 */
package info.zalnozo.materials.fragment;

import android.view.View;

class PostClickListener implements View.OnClickListener {

	final LoginDialogFragment fragment;

	PostClickListener(LoginDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onFriendsConfirm();
	}
}
