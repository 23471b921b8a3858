/*
 * Paging hook for the people explore fragment. When EndlessScrollListener reports that a new page
 * is needed, this logs the page and asks the fragment to load the following page.
 */
package info.zalnozo.materials.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import info.zalnozo.materials.utils.EndlessScrollListener;

class PeopleEndlessScrollListener extends EndlessScrollListener {
   final PeopleExploreFragment fragment;

   PeopleEndlessScrollListener(PeopleExploreFragment fragment, LinearLayoutManager manager) {
      super(manager);
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore(int page, int totalItems) {
      Log.e("GridLayoutFragment", "page: " + page);
      // Loads page + 1, so a reported page of 2 loads page 3.
      this.fragment.loadPosts(page + 1);
   }
}
