/*
 * Closes the reply bar in group chat: it resets the shared senderId to "0" and slides the reply
 * panel down.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import info.zalnozo.materials.R;

class ReplyButtonClickListener implements View.OnClickListener {

    final GroupChatActivity activity;

    ReplyButtonClickListener(GroupChatActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onClick(View v) {
        // senderId is static, so every GroupChatActivity instance sees this reset.
        GroupChatActivity.senderId = "0";
        final Animation animSlideDown = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.slide_down_reply);
        activity.replyBottom.startAnimation(animSlideDown);
        animSlideDown.setAnimationListener(new HideAnimationListener(this));
    }

}
