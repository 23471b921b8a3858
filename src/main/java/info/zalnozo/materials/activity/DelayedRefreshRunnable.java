/*
 * Deferred task that calls checkUpdate on the activity held by the PublicResponseListener that
 * scheduled it.
 */
package info.zalnozo.materials.activity;

class DelayedRefreshRunnable implements Runnable {

    final PublicResponseListener fragment;

    DelayedRefreshRunnable(PublicResponseListener pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public void run() {
        fragment.activity.checkUpdate();
    }

}
