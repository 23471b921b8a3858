package info.zalnozo.materials.activity;

import android.view.View;

import im.ene.toro.widget.Container;

class PublicCommentButtonListener implements View.OnClickListener { final PublicActivity activity;

	PublicCommentButtonListener(PublicActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		Container container = this.activity.feedView;
		container.smoothScrollBy(container.getWidth(), 0);
		// Only when slideShown is set does the click also call preferences.setNextDisplayed(true), hide the hint
		// and reload the profile.
		if (this.activity.slideShown) {
			this.activity.preferences.setNextDisplayed(true);
			this.activity.showSlideHint(false);
			this.activity.loadProfile();
		}
	}
}
