/*
 * Menu item handler that opens a Play Store listing through whatever app handles ACTION_VIEW for
 * that URL; if starting it throws, a custom toast appears and the stack trace is printed.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalnozo.materials.R;

class PlayStoreMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerSearchActivity activity;

    PlayStoreMenuItemListener(BaseDrawerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.android"));
            activity.startActivity(intent);
        } catch (Exception e) {

            // The toast is stored in the activity's exitToast field, replacing any earlier one,
            // and its view is swapped for the custom_toast layout inflated with rootlayout as
            // parent.
            activity.exitToast = Toast.makeText(activity.getApplicationContext(), "Already Selected", Toast.LENGTH_LONG);
            View toastView = activity.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));
            TextView toastText = (TextView) toastView.findViewById(R.id.toastText);
            toastText.setText("Already Selected");
            activity.exitToast.setView(toastView);

            activity.exitToast.show();
            e.printStackTrace();
        }
        // Returning false leaves the click unconsumed on both paths.
        return false;
    }
}
