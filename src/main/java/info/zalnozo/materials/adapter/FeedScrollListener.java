package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;

class FeedScrollListener extends RecyclerView.OnScrollListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo video;

    FeedScrollListener(PublicAdapter publicAdapter, PublicAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        this.adapter = publicAdapter;
        this.video = cellFeedViewHolderVideo;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Passes the adapter's current overlay flag, not the scroll deltas, to
        // setVideoControlsVisible on every scroll event.
        this.adapter.setVideoControlsVisible(this.video, this.adapter.flagD);
    }
}
