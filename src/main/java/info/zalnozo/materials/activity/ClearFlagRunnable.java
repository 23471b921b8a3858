package info.zalnozo.materials.activity;

/**
 * Clears exitPending 2000 ms after the first back press, so a later press shows the exit toast
 * again instead of leaving.
 */
class ClearFlagRunnable implements Runnable {
    final BaseDrawerActivity_subTitle activity;

    ClearFlagRunnable(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
