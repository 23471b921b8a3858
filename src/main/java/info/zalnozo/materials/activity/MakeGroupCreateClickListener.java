/*
 * Forwards each tap on the create button to MakeGroupActivity.createGroup, which does all the
 * work; this listener keeps no state.
 */
package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Create button of the make-group screen.
 */
class MakeGroupCreateClickListener implements View.OnClickListener {
    final MakeGroupActivity activity;

    MakeGroupCreateClickListener(MakeGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.createGroup();
    }
}
