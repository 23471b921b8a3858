package info.zalnozo.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

/**
 * Fetches the next page of comments when the list nears its end.
 */
class CommentsEndlessScrollListener extends EndlessScrollListener {

    final CommentsActivity activity;

    CommentsEndlessScrollListener(CommentsActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("CommentsActivity", "page: " + page);
        // The callback's page is passed on plus one, so page 1 fetches page 2 of the comments.
        activity.fetchComments(page + 1);
    }
}
