/*
 * Logs each click on the drawer button and asks the activity's DrawerLayout to open the drawer on
 * the side given by the constant 3.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

class DrawerButtonClickListener implements View.OnClickListener {

    final PublicActivity activity;

    DrawerButtonClickListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e(PublicActivity.TAG, "Drawer button is clicked");
        activity.drawerLayout.openDrawer(3);
    }
}
