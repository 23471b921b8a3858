/*
 * Opens the following list from settings: each click starts FollowingActivity with a plain intent
 * that carries no extras.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

class OpenFollowingClickListener implements View.OnClickListener{
    final SettingsActivity activity;
    OpenFollowingClickListener(SettingsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FollowingActivity.class);
        activity.startActivity(intent);
    }
}
