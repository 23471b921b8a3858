/*
 * Starts the reveal from the given location just before the background's first draw.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class RevealPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final NearbyActivity activity;

    final int[] location;

    RevealPreDrawListener(NearbyActivity pActivity, int[] pLocation) {
        this.activity = pActivity;
        this.location = pLocation;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the reveal starts only on the first pre-draw pass; returning true lets
        // that frame draw.
        activity.vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.vRevealBackground.startReveal(location);

        return true;
    }
}
