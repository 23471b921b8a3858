/*
 * Hides the photo viewer's spinner once Picasso finishes: GONE on success; on error it stops the
 * indeterminate animation and becomes INVISIBLE, which keeps its space.
 */
package info.zalnozo.materials.fragment;

import android.view.View;

import com.squareup.picasso.Callback;

class PhotoLoadCallback2 implements Callback {

	final PhotoViewerDialogFragment dialog;

	PhotoLoadCallback2(PhotoViewerDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onError() {
		dialog.progressBar.setIndeterminate(false);
		dialog.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onSuccess() {
		dialog.progressBar.setVisibility(View.GONE);
	}
}
