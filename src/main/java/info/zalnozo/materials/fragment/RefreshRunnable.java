/*
 * Runnable holding a DelayedClickListener2; when run, it shows the dialog's friends section and
 * hides its profile section.
 */
package info.zalnozo.materials.fragment;

class RefreshRunnable implements Runnable {
    final DelayedClickListener2 listener;

    RefreshRunnable(DelayedClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.setFriendsVisible(true);
        listener.dialog.setProfileVisible(false);
    }
}
