package info.zalnozo.materials.fragment;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

class CategVideoSearchScrollListener extends RecyclerView.OnScrollListener {
    final CategVideoSearchFragment fragment;

    CategVideoSearchScrollListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Passes every scroll event to the shared tracker with dx and dy unchanged.
        ScrollTracker.getInstance().track(recyclerView, dx, dy);
    }
}
