/*
 * Endless-scroll hook for the new-chat people list that asks NewChatActivity for another page
 * whenever the base listener calls onLoadMore.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class NewChatScrollListener extends EndlessScrollListener {
    final NewChatActivity activity;

    NewChatScrollListener(NewChatActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        // The requested page is one past the reported page: onLoadMore(2, n) fetches page 3.
        this.activity.fetchPeople(page + 1);
    }
}
