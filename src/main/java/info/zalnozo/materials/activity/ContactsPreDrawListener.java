/*
 * One-shot pre-draw hook: at the first pre-draw it unregisters itself from contentRoot's view tree
 * observer and returns true, so that frame still draws.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class ContactsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ContactsActivity activity;

    ContactsPreDrawListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
