/*
 * One-shot pre-draw hook that starts the comments screen's entry animation just before its content
 * is first drawn.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class CommentsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CommentsActivity activity;

    CommentsPreDrawListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first keeps animateEnter from running again on later frames.
        this.activity.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.animateEnter();
        return true;
    }


}
