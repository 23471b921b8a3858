/*
 * Debounced click listener that forwards clicks to UserProfileActivity's onTakePhotoClick, so
 * repeated taps before the listener re-enables trigger it once.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileClickListener extends DebouncingOnClickListener {
    final UserProfileActivity_ViewBinding binding;
    final UserProfileActivity activity;

    UserProfileClickListener(UserProfileActivity_ViewBinding binding, UserProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTakePhotoClick();
    }
}
