/*
 * Click listener that forwards every click, whichever view sent it, to
 * CreateGroupNameActivity.sendCreateGroupRequest, so the request logic stays in the activity.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class CreateGroupNameClickListener2 implements View.OnClickListener {
    final CreateGroupNameActivity activity;

    CreateGroupNameClickListener2(CreateGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCreateGroupRequest();
    }
}
