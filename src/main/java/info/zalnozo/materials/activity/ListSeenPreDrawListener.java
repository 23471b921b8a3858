/*
 * Starts the seen list entrance animation just before the content is first drawn.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class ListSeenPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ListSeenActivity activity;

    ListSeenPreDrawListener(ListSeenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first makes the animation run once rather than before every frame;
        // returning true lets this frame draw.
        activity.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.animateEntrance();
        return true;
    }
}
