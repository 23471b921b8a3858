/*
 * Click handler that shows or hides the activity's emoji popup through its toggle, so one button
 * both opens and closes it.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class CreateGroupNameClickListener implements View.OnClickListener {

    final CreateGroupNameActivity activity;

    CreateGroupNameClickListener(CreateGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emojiPopup.toggle();
    }
}
