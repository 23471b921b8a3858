/*
 * Hides the activity's attachments menu when the animation it is attached to ends, and sets
 * attachmentsCollapsed to true.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GroupChatAnimationListener extends AnimatorListenerAdapter {

    final GroupChatActivity activity;

    GroupChatAnimationListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // INVISIBLE rather than GONE, so the menu keeps its layout space.
        activity.attachmentsMenu.setVisibility(View.INVISIBLE);

        activity.attachmentsCollapsed = true;

    }
}
