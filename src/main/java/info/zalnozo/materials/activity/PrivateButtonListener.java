/*
 * Forwards each click on the private button to the activity's postPrivate, which queues the
 * privacy request.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class PrivateButtonListener implements View.OnClickListener{
    final PeopleExploreActivityNew activity;

    PrivateButtonListener(PeopleExploreActivityNew activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.postPrivate();

    }
}
