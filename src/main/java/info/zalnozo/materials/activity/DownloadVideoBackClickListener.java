/*
 * Makes a click act like the system back key by calling the download activity's onBackPressed.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class DownloadVideoBackClickListener implements View.OnClickListener { final DownloadVideoActivity activity;

	DownloadVideoBackClickListener(DownloadVideoActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
