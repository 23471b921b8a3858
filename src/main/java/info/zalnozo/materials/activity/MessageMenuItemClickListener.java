/*
 * Checks the verified flag of BaseDrawerActivity_subTitle.userSession before the drawer's chats
 * entry opens anything.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.MenuItem;

import info.zalnozo.materials.fragment.LoginDialogFragment;

/**
 * The drawer's chats item: unverified users get the login dialog, verified users the chat rooms.
 */
class MessageMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final BaseDrawerActivity_subTitle activity;

    MessageMenuItemClickListener(BaseDrawerActivity_subTitle activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!activity.userSession.isVerified()) {
            LoginDialogFragment.newInstance().show(activity.getSupportFragmentManager(), LoginDialogFragment.class.getSimpleName());
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), MessageActivity.class);
            // CLEAR_TOP reuses a MessageActivity already in the task and closes the screens above
            // it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // The drawer screen is finished so that back from the chats does not return to it.
            activity.finish();
        }
        // False leaves the click unconsumed, so other handlers for the item may still run.
        return false;
    }
}
