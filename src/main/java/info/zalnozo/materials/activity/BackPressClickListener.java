/*
 * Forwards every tap on its view to the chat activity's onBackPressed, so the view behaves like a
 * back button.
 */
package info.zalnozo.materials.activity;

import android.view.View;

/**
 * FriendsChatActivity
 */
class BackPressClickListener implements View.OnClickListener {

    final FriendsChatActivity activity;

    BackPressClickListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            activity.onBackPressed();
    }
}
