/*
 * Animator listener that finishes closing the chat attachments menu: when its animation ends the
 * menu becomes invisible and the activity's attachmentsHidden flag is set, so the rest of the
 * activity can tell the menu is closed.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FriendsChatAnimationListener extends AnimatorListenerAdapter {

    final FriendsChatActivity activity;

    FriendsChatAnimationListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.attachmentsMenu.setVisibility(View.INVISIBLE);
        activity.attachmentsHidden = true;
    }
}
