/*
 * Runnable that, when run, calls onBackPressed on the activity reached through the given
 * DelayedClickListener's activity field.
 */
package info.zalnozo.materials.activity;

class BackPressRunnable implements Runnable {
    final DelayedClickListener activity;

    BackPressRunnable(DelayedClickListener listener) {
        this.activity = listener;
    }

    @Override
    public void run() {
        activity.activity.onBackPressed();
    }
}
