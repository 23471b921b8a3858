/*
 * Delayed step of DelayedClickListener: it runs on the handler's thread and hides the friends
 * section of that listener's dialog.
 */
package info.zalnozo.materials.fragment;

class RefreshDelayRunnable implements Runnable {
    final DelayedClickListener listener;

    RefreshDelayRunnable(DelayedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.setFriendsVisible(false);
    }
}
