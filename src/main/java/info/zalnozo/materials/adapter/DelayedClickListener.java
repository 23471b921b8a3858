/*
 * Counts a tap on a video cell in the adapter's counterE and, 500 ms later, runs a
 * LikeActionRunnable that holds this listener.
 */
package info.zalnozo.materials.adapter;

import android.os.Handler;
import android.view.View;

class DelayedClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo video;

    DelayedClickListener(PublicAdapter publicAdapter, PublicAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        this.adapter = publicAdapter;
        this.video = cellFeedViewHolderVideo;
    }

    @Override
    public void onClick(View view) {
        // Incremented at once on each tap, before the delayed runnable runs.
        this.adapter.counterE++;
        // Runs the like action after a short delay
        new Handler().postDelayed(new LikeActionRunnable(this), 500);
    }
}
