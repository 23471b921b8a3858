/*
 * Routes any click on the attached view to the group-creation activity's onBackPressed, so it acts
 * like the system back key.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class MakeGroupBackClickListener implements View.OnClickListener {
    final MakeGroupActivity activity;

    MakeGroupBackClickListener(MakeGroupActivity makeGroupActivity) {
        this.activity = makeGroupActivity;
    }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
