package info.zalnozo.materials.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import info.zalnozo.materials.R;

import java.util.List;

/**
 * Only playback-state changes are handled; every other player callback is an empty override.
 */
class PlayerStateListener implements d.a.a.a.l.b_2 {
    final PublicAdapter.CellFeedViewHolderVideo videoHolder;

    PlayerStateListener(PublicAdapter.CellFeedViewHolderVideo videoHolder) {
        this.videoHolder = videoHolder;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(c.f.a.a.f.b_2 trackGroups) {

    }

    @Override
    public void a(c.f.a.a.g.G trackGroups, c.f.a.a.i.h_2 trackSelections) {

    }

    @Override
    public void a(c.f.a.a.h_2 playbackParameters) {

    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void a(int reason) {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void b(boolean isShuffling) {

    }

    @Override
    public void a(List<c.f.a.a.h.b_2> cues) {


    }

    @Override
    public void a(c.f.a.a.L timeline, Object manifest, int reason) {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(c.f.a.a.z error) {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {

        // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended
        if (playbackState == 2) {
            // The spinner shows only while buffering. INVISIBLE rather than GONE keeps its space
            // in the layout, so the cell does not shift.
            videoHolder.ProgressBar.setVisibility(View.VISIBLE);
        } else {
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

                mPostRecyclerView.j(videoHolder.l() + 1);

                break;
            case 1:
            default:
                break;
        }
    }

    @Override
    public void b(int repeatMode) {

    }
}
