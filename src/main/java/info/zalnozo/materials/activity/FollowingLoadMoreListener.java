/*
 * Turns EndlessScrollListener's load-more callback into a call to FollowingActivity.loadFollowing.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class FollowingLoadMoreListener extends EndlessScrollListener {
    final FollowingActivity activity;

    FollowingLoadMoreListener(FollowingActivity followingActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = followingActivity;
    }

    @Override
    public void onLoadMore(int i, int i2) {
        Log.e("FollowingActivity", "Endless: " +i);
        // Passes the first argument plus one, so 2 becomes loadFollowing(3); the second argument
        // is ignored.
        this.activity.loadFollowing(i+1);
    }
}
