/*
 * Endless-scroll listener for the public feed that loads another page as the list nears its end:
 * verified users get the everyone feed, and others get the popular feed.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class PublicPaginationListener extends EndlessScrollListener {


    final PublicActivity activity;

    PublicPaginationListener(PublicActivity activity,LinearLayoutManager lm) {
        super(lm);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(final int page, int totalItemsCount) {
        Log.e("NearbyActivity", "page: " + page);
        if (activity.preferences.isVerified()) {
            // The page from EndlessScrollListener is shifted by one before loading, e.g. page 1
            // requests page 2.
            activity.loadEveryonePosts(page + 1);
        } else {
            activity.loadPopularPosts(page +1);
        }
    }
}
