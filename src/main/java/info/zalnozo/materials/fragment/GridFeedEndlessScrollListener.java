package info.zalnozo.materials.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class GridFeedEndlessScrollListener extends EndlessScrollListener {
   final GridLayoutFragment fragment;

   GridFeedEndlessScrollListener(GridLayoutFragment fragment, GridLayoutManager manager) {
      super(manager);
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore(int page, int totalItems) {
      Log.e("GridLayoutFragment", "page: " + page);
      // Asks the fragment for page + 1, so a reported page of 1 loads posts page 2.
      this.fragment.loadPosts(page + 1);
   }
}
