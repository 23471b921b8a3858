/*
 * Switches the login dialog's visible step from phone to name, and runs after
 * DelayedHideClickListener's 200 ms delay.
 */
package info.zalnozo.materials.fragment;

class DelayedShowRunnable implements Runnable {

	final DelayedHideClickListener listener;

	DelayedShowRunnable(DelayedHideClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.setPhoneVisible(false);
		listener.fragment.setNameVisible(true);
	}
}
