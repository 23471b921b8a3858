/*
 * Forwards a click to LoginDialogFragment.onFriendsSearch and ignores which view was clicked.
 */
package info.zalnozo.materials.fragment;

import android.view.View;

class SendClickListener implements View.OnClickListener {

	final LoginDialogFragment fragment;

	SendClickListener(LoginDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onFriendsSearch();
	}
}
