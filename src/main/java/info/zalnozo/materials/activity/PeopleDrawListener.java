/*
 * Starts the enter animation just before the next draw. It unregisters itself first so it runs
 * only once, and returns true so that frame still draws.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class PeopleDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final PeopleActivity activity;

    PeopleDrawListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.animateEnter();
        return true;
    }
}
