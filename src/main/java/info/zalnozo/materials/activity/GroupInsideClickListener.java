/*
 * Click handler that opens the group image picker with request code 1212, but only when the
 * session is verified; for other users the click does nothing.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class GroupInsideClickListener implements View.OnClickListener {

    final GroupInsideActivity activity;

    GroupInsideClickListener(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.session.isVerified()) {
            activity.openImagePicker(1212);
        }
    }
}
