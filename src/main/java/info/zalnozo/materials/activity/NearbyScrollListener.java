/*
 * Scroll listener that passes each onScrolled call, with its RecyclerView and dx/dy deltas,
 * unchanged to the shared ScrollTracker instance.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

class NearbyScrollListener extends RecyclerView.OnScrollListener {
    final NearbyActivity activity;

    NearbyScrollListener(NearbyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        ScrollTracker.getInstance().onScrolled(v, dx, dy);
    }
}
