package info.zalnozo.materials.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a(View) to the activity's onTakePhotoClick, whichever view was clicked.
 */
class TakePhotoClickListener extends b_2 {
    final GroupInsideActivity_ViewBinding binding;
    final GroupInsideActivity activity;

    TakePhotoClickListener(GroupInsideActivity_ViewBinding binding, GroupInsideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onTakePhotoClick();
    }
}
