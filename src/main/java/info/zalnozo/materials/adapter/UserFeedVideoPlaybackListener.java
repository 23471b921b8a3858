package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * Tap toggles video playback. adapter.isRefreshing is the play flag and is shared by every row of
 * the adapter.
 */
class UserFeedVideoPlaybackListener implements View.OnClickListener {
    final UserFeedAdapter adapter;
    final UserFeedAdapter.CellFeedViewHolderVideo video;

    UserFeedVideoPlaybackListener(UserFeedAdapter userFeedAdapter, UserFeedAdapter.CellFeedViewHolderVideo video) {
        adapter = userFeedAdapter;
        this.video = video;
    }

    public void onClick(View v) {
        if (adapter.isRefreshing) {
            adapter.isRefreshing = false;
            // When switching off, hideController() runs before the listener is told. When switching on, the
            // listener is told before showController().
            video.playerView.hideController();
            adapter.listener.onToggle(adapter.isRefreshing);
            return;
        }

        adapter.isRefreshing = true;
        adapter.listener.onToggle(adapter.isRefreshing);
        video.playerView.showController();
    }
}
