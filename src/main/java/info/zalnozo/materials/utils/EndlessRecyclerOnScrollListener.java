package info.zalnozo.materials.utils;

import android.support.v7.widget.LinearLayoutManager;

/**
 * EndlessScrollListener for callers that only take the next page number: page 1 is loaded by the
 * caller itself, so the pages handed on start at 2.
 */
public abstract class EndlessRecyclerOnScrollListener extends EndlessScrollListener {

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        onLoadMore(page + 1);
    }

    public abstract void onLoadMore(int current_page);
}
