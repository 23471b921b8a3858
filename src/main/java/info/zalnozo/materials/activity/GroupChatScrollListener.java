/*
 * Endless-scroll hook for the group chat list: when the base listener asks for more items, it
 * fetches that page number from the activity.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;

import info.zalnozo.materials.utils.EndlessScrollListener;

class GroupChatScrollListener extends EndlessScrollListener {
    final GroupChatActivity activity;

    GroupChatScrollListener(GroupChatActivity groupChatActivity, LinearLayoutManager l) {
        super(l);
        this.activity = groupChatActivity;
    }

    public void onLoadMore(int page, int totalItemsCount) {
        activity.fetchPage(page);
    }
}
