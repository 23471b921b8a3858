/*
 * Menu handler that opens the app's store listing through an ACTION_VIEW intent. If starting it
 * throws, for example when nothing can handle the link, a toast asks the user to try again.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

class PlayStoreMenuClickListener implements MenuItem.OnMenuItemClickListener {

    final BaseDrawerActivity_subTitle activity;

    PlayStoreMenuClickListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
            activity.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        // Returning false lets normal menu handling continue after the click.
        return false;

    }
}
