/*
 * Links EndlessScrollListener to MyInquiryActivty, asking the activity for another page of
 * requests when more rows are needed.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

/**
 * <code>EndlessScrollListener</code> for MyInquiryActivty
 */
class MyInquiryEndlessScrollListener extends EndlessScrollListener {
    final MyInquiryActivty activity;

    MyInquiryEndlessScrollListener(MyInquiryActivty activity, LinearLayoutManager manager){
        super(manager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        Log.e("GridLayoutFragment", "page: " + page);
        // The page received is raised by one before fetching; for example, page 1 fetches page 2,
        // since page 1 itself is loaded by fetchRequests(1) calls.
        activity.fetchRequests(page + 1);
    }
}
