/*
 * Runnable that, when run, calls onBackPressed on the activity held by its CommentsClickListener2
 * owner.
 */
package info.zalnozo.materials.activity;

class BackPressRunnable3 implements Runnable {
    
    final CommentsClickListener2 owner;
    
    BackPressRunnable3(CommentsClickListener2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.activity.onBackPressed();
    }
}
