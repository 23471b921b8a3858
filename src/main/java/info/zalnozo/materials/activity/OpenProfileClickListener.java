package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the small profile of the post's owner, with userId as the "user_id" extra.
 */
class OpenProfileClickListener implements View.OnClickListener {
    final FullscreenActivity activity;
    final String userId;

    OpenProfileClickListener(FullscreenActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), UserProfileSmallActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }
}
