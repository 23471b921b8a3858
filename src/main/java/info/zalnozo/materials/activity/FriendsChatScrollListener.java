/*
 * Pages the friends chat list: the base endless-scroll listener calls onLoadMore, and the
 * requested page number goes to the activity's fetchNextPage.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;

import info.zalnozo.materials.utils.EndlessScrollListener;

class FriendsChatScrollListener extends EndlessScrollListener {
    final FriendsChatActivity activity;
    FriendsChatScrollListener(FriendsChatActivity activity, LinearLayoutManager layoutManager){
        super(layoutManager);
        this.activity=activity;

    }
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        activity.fetchNextPage(page);
    }
}
