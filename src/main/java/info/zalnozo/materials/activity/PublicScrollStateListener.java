/*
 * Scroll-state listener for the public feed that only defers to the base RecyclerView
 * implementation, so state changes have no effect here.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

class PublicScrollStateListener extends RecyclerView.OnScrollListener {

    final PublicActivity activity;

    PublicScrollStateListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
