/*
 * Goes back by calling onBackPressed on the activity held by the given ListSeenClickListener when
 * run.
 */
package info.zalnozo.materials.activity;

class BackPressRunnable2 implements Runnable {

    final ListSeenClickListener target;

    BackPressRunnable2(ListSeenClickListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.activity.onBackPressed();
    }
}
