/*
 * Forwards a click on the drawer header to the activity's onGlobalMenuHeaderClick with the clicked
 * view.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class BaseDrawerHeaderClickListener implements View.OnClickListener { final BaseDrawerSearchActivity activity;

	BaseDrawerHeaderClickListener(BaseDrawerSearchActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		this.activity.onGlobalMenuHeaderClick(view);
	}
}
