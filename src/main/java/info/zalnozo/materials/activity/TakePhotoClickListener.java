/*
 * Butter Knife DebouncingOnClickListener subclass, so repeat clicks that its debounce suppresses
 * never reach doClick; the binding reference is kept alongside the activity.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards doClick(View) to the activity's onTakePhotoClick, whichever view was clicked.
 */
class TakePhotoClickListener extends DebouncingOnClickListener {
    final GroupInsideActivity_ViewBinding binding;
    final GroupInsideActivity activity;

    TakePhotoClickListener(GroupInsideActivity_ViewBinding binding, GroupInsideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTakePhotoClick();
    }
}
