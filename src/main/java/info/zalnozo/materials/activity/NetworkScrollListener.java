/*
 * Forwards every scroll of NetworkActivity's list, with its x and y deltas, to the single
 * ScrollTracker returned by getInstance.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

class NetworkScrollListener extends RecyclerView.OnScrollListener {
    final NetworkActivity activity;

    NetworkScrollListener(NetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollTracker.getInstance().track(recyclerView, dx, dy);
    }
}
