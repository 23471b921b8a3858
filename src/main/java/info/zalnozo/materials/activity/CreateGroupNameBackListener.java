/*
 * Button click handler that sends the create-group-name screen back by calling the activity's
 * onBackPressed, just as the system back key would.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class CreateGroupNameBackListener implements View.OnClickListener {

    final CreateGroupNameActivity activity;

    CreateGroupNameBackListener(CreateGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
