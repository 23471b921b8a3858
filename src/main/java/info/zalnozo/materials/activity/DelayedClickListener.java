/*
 * On click, posts a BackPressRunnable built from this listener to run 400 milliseconds later on
 * the current thread's looper.
 */
package info.zalnozo.materials.activity;

import android.os.Handler;
import android.view.View;

class DelayedClickListener implements View.OnClickListener { final ListLikeActivity activity;

	DelayedClickListener(ListLikeActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		new Handler().postDelayed(new BackPressRunnable(this), 400);
	}
}
