/*
 * Handles a menu item tap by opening ExploreActivityNew with FLAG_ACTIVITY_CLEAR_TOP and then
 * finishing the drawer activity that built this listener.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class ExploreMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerActivity_subTitle activity;

    ExploreMenuItemListener(BaseDrawerActivity_subTitle activity1){
        activity = activity1;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = new Intent(activity.getApplicationContext(), ExploreActivityNew.class);
        // With CLEAR_TOP, if an ExploreActivityNew is already in the task, the activities above it
        // are closed and that instance is brought forward instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // Returning false leaves the click unconsumed, so the menu's normal handling of the item
        // can still run after this.
        return false;
    }
}
