package info.zalnozo.materials.fragment;

/**
 * Posted by DismissClickListener; closes the photo viewer.
 */
class PopupDismissTask implements Runnable {
	final DismissClickListener listener;

	PopupDismissTask(DismissClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.dialog.dismiss();
	}
}
