/*
 * Starts the activity's entrance animation just before contentRoot's next draw and lets that draw
 * proceed.
 */
package info.zalnozo.materials.activity;

import android.view.ViewTreeObserver;

class ListLikePreDrawListener implements ViewTreeObserver.OnPreDrawListener { final ListLikeActivity activity;

	ListLikePreDrawListener(ListLikeActivity activity) { this.activity = activity; }

	@Override
	public boolean onPreDraw() {
		// Removing itself first means the animation runs only once.
		this.activity.contentRoot.getViewTreeObserver().removeOnPreDrawListener(this);
		this.activity.animateEntrance();
		return true;
	}
}
