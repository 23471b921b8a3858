package info.zalnozo.materials.activity;

import android.view.View;

/**
 * Click on the people search view. Tapping it does nothing on this screen.
 */
class PeopleClickListener implements View.OnClickListener {
    final PeopleActivity activity;

    PeopleClickListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
