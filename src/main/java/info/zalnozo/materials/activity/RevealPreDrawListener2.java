/*
 * Starts the reveal background animation just before its view first draws, once layout is done;
 * the listener removes itself first so the animation starts only once.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class RevealPreDrawListener2 implements ViewTreeObserver.OnPreDrawListener {
    final NetworkActivity activity;
    final int[] colors;

    RevealPreDrawListener2(NetworkActivity networkActivity, int[] c) {
        this.activity = networkActivity;
        this.colors = c;
    }

    public boolean onPreDraw() {
        activity.vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.vRevealBackground.startFromLocation(colors);
        // Returning true lets the pending frame draw.
        return true;
    }
}
