/*
 * When the animation it listens to ends, starts the nearby screen's floating action button
 * entrance through animateFabIn.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class NearbyAnimationEndListener extends AnimatorListenerAdapter { final NearbyActivity activity;

	NearbyAnimationEndListener(NearbyActivity activity) { this.activity = activity; }

	@Override
	public void onAnimationEnd(Animator animation) {
		this.activity.animateFabIn();
	}
}
