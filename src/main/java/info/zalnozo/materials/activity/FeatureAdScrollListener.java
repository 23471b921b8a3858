/*
 * Forwards each scroll delta of the feature ad RecyclerView to the shared ScrollTracker instance,
 * so scroll state is kept in that singleton rather than in this listener.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

class FeatureAdScrollListener extends RecyclerView.OnScrollListener {
    
    final FeatureAdActivity activity;
    
    FeatureAdScrollListener(FeatureAdActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrolled(RecyclerView recycler, int dx, int dy) {
        ScrollTracker.getInstance().onScrolled(recycler, dx, dy);
    }
}
