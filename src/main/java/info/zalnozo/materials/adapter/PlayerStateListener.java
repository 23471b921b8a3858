/*
 * Reacts to player events of one video cell; only state changes do anything, and every other
 * callback is empty. While the player buffers, the cell's progress bar is shown, and in any other
 * state it is hidden. When playback ends, the feed list scrolls on to the next cell.
 */
package info.zalnozo.materials.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import info.zalnozo.materials.R;

import java.util.List;

class PlayerStateListener implements im.ene.toro.exoplayer.Playable.EventListener {
    final PublicAdapter.CellFeedViewHolderVideo videoHolder;

    PlayerStateListener(PublicAdapter.CellFeedViewHolderVideo videoHolder) {
        this.videoHolder = videoHolder;
    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata trackGroups) {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isShuffling) {

    }

    @Override
    public void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {


    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended
        if (playbackState == 2) {
            videoHolder.ProgressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the cell does not
            // shift when buffering starts or stops.
            videoHolder.ProgressBar.setVisibility(View.INVISIBLE);
        }
        switch (playbackState) {
            case 2:
                break;
            case 3:
                break;
            case 4:

                // When video completed process to next
                RecyclerView mPostRecyclerView = (RecyclerView) ((Activity) videoHolder.adapter.context).findViewById(R.id.rvFeed);

                // adapter.context must be an Activity holding a view with id rvFeed, or the cast
                // fails. The target is one past the holder's adapter position: a cell at 3 scrolls
                // to 4. With no position, getAdapterPosition() gives -1 and the target becomes 0.
                mPostRecyclerView.smoothScrollToPosition(videoHolder.getAdapterPosition() + 1);

                break;
            case 1:
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }
}
