/*
 * Puts the seen list adapter into its loading state as soon as the user starts dragging the list;
 * other scroll states change nothing here.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

class ListSeenScrollListener extends RecyclerView.OnScrollListener {
    final ListSeenActivity activity;

    ListSeenScrollListener(ListSeenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == 1) { // dragging
            activity.adapter.setLoading(true);
        }
    }
}
