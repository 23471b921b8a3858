/*
 * Switches the login dialog's visible step from verify to phone, and runs after
 * DelayedRefreshClickListener's delay.
 */
package info.zalnozo.materials.fragment;

class DelayedRefreshRunnable implements Runnable {

	final DelayedRefreshClickListener listener;

	DelayedRefreshRunnable(DelayedRefreshClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.setVerifyVisible(false);
		listener.fragment.setPhoneVisible(true);
	}
}
