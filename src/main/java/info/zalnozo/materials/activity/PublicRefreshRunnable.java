package info.zalnozo.materials.activity;

/**
 * Posted by PublicActivity when location is off and none is stored: asks the user to turn
 * location on.
 */
class PublicRefreshRunnable implements Runnable {
    final PublicActivity activity;

    PublicRefreshRunnable(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.postShareList();
    }
}
