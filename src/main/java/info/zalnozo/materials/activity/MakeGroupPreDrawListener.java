/*
 * Pre-draw hook on the group photo view that stays registered, running before every frame, until
 * MakeGroupActivity has a non-null photoUri.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class MakeGroupPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final MakeGroupActivity activity;

    MakeGroupPreDrawListener(MakeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        if (this.activity.photoUri != null) {
            this.activity.ivPhoto.getViewTreeObserver().removeOnPreDrawListener(this);

        }
        // Returning true lets each frame draw whether or not a photo is set.
        return true;
    }
}
