package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Tapping the search view does nothing on the create group screen.
 */
class CreateGroupClickListener2 implements View.OnClickListener {

    final CreateGroupActivity activity;

    CreateGroupClickListener2(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
