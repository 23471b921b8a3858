/*
 * Drawer menu click handler that sets the drawer's static active flag, starts PublicActivity and
 * finishes the drawer activity that owns it.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

class BaseDrawerMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerActivity activity;


    BaseDrawerMenuItemListener(BaseDrawerActivity activity) {
        this.activity = activity;

    }

    @Override

    public boolean onMenuItemClick(MenuItem item) {

        Intent nearby = new Intent(activity.getApplicationContext(), PublicActivity.class);
        // CLEAR_TOP reuses a PublicActivity already lower in the stack and removes the activities
        // above it.
        nearby.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseDrawerActivity.active = true;
        activity.startActivity(nearby);
        activity.finish();



        // Returning false leaves the click unconsumed.
        return false;
    }



}
