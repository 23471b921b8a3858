/*
 * When run, clears the drawer activity's backPressedOnce flag, so an earlier back press no longer
 * counts toward the next one.
 */
package info.zalnozo.materials.activity;

class BaseDrawerResetRunnable implements Runnable {
    final BaseDrawerActivity activity;

    BaseDrawerResetRunnable(BaseDrawerActivity baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    public void run() {
        activity.backPressedOnce = false;
    }
}
