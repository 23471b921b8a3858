/*
 * Marks the likes adapter as loading as soon as the user starts dragging the list; other scroll
 * states leave the flag unchanged.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

class ListLikeScrollListener extends RecyclerView.OnScrollListener {

    final ListLikeActivity activity;

    ListLikeScrollListener(ListLikeActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.adapter.setLoading(true);
        }
    }

}
