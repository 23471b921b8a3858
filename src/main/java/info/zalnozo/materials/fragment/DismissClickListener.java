/*
 * Handles the photo viewer's close button by posting PopupDismissTask 300 ms later on the clicking
 * thread's looper, instead of acting at once.
 */
package info.zalnozo.materials.fragment;

import android.os.Handler;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final PhotoViewerDialogFragment dialog;

	DismissClickListener(PhotoViewerDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new Handler().postDelayed(new PopupDismissTask(this), 300);
	}
}
