package info.zalnozo.materials.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import info.zalnozo.materials.R;

/**
 * Opens the privacy policy page (R.string.privacy_policy_url) in whichever app handles a view
 * intent for that address.
 */
class PrivacyPolicyMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity_subTitle activity;

    PrivacyPolicyMenuItemListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)));
            activity.startActivity(intent);
        } catch (Exception e) {
            // No app can open the page: a toast instead of a crash.
            Toast.makeText(activity.getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        return false;
    }
}
