/*
 * Opens the app's store page with a view intent from the rate-app menu item; if that throws, for
 * example because no app can handle it, a long toast is shown.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

class RateAppMenuItemListener implements MenuItem.OnMenuItemClickListener{
    final BaseDrawerActivity activity;
    RateAppMenuItemListener(BaseDrawerActivity activity){
        this.activity = activity;

    }
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
            activity.startActivity(intent1);
        }catch (Exception e){
            Toast.makeText(activity.getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }

        // Returning false leaves the click unconsumed, so other menu handling still runs.
        return false;
    }
}
