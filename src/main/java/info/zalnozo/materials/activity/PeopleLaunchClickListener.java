/*
 * Click handler that opens the people screen for the current place, passing the place id and the
 * clicked view's on-screen y coordinate under arg_drawing_start_location.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class PeopleLaunchClickListener implements View.OnClickListener {

    final GroupInsideActivity activity;

    PeopleLaunchClickListener(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity.getApplicationContext(), PeopleActivity.class);
        intent.putExtra("place_id", activity.placeId);
        final int[] startingLocation = new int[2];
        v.getLocationOnScreen(startingLocation);
        // getLocationOnScreen fills [x, y]; only index 1, the y, is sent.
        intent.putExtra("arg_drawing_start_location", startingLocation[1]);
        activity.startActivity(intent);
        // Zero animation ids turn off the default window transition.
        activity.overridePendingTransition(0, 0);
    }
}
