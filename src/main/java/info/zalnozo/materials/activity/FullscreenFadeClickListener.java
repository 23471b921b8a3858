/*
 * Calls followUser with the id given at construction, then loads a fresh fade_out animation on
 * every click. The animation is stored in the activity's shared likeAnimation field and played on
 * plusLayout.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import info.zalnozo.materials.R;

class FullscreenFadeClickListener implements View.OnClickListener {

    final FullscreenActivity activity;
    final String postId;

    FullscreenFadeClickListener(FullscreenActivity activity, String postId) {
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public void onClick(View view) {
        activity.followUser(postId);
        activity.likeAnimation = AnimationUtils.loadAnimation(
                activity.getApplicationContext(),
                R.anim.fade_out);

        activity.plusLayout.startAnimation(activity.likeAnimation);
    }
}
