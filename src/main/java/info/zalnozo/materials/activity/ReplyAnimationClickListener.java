/*
 * Handles a tap by resetting the shared static FriendsChatActivity.userId to "0" and sliding the
 * chat's reply bar down; AnimationEndListener receives this listener and handles the end of the
 * slide.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import info.zalnozo.materials.R;

class ReplyAnimationClickListener implements View.OnClickListener {

    final FriendsChatActivity activity;

    ReplyAnimationClickListener(FriendsChatActivity activity1){
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        // This is a static field, so every FriendsChatActivity instance sees "0" afterwards.
        FriendsChatActivity.userId = "0";
        //Animation
        Animation slide = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_down_reply);
        activity.replyBottomLayout.startAnimation(slide);
        // The listener is attached just after startAnimation and still gets the end event, because
        // the animation only starts running on the view's next draw.
        slide.setAnimationListener(new AnimationEndListener(this));
    }
}
