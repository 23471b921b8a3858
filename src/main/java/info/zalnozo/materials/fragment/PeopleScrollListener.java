/*
 * Sends each scroll delta of the people fragment's RecyclerView to the ScrollTracker singleton,
 * the same tracker the grid list reports to.
 */
package info.zalnozo.materials.fragment;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

class PeopleScrollListener extends RecyclerView.OnScrollListener {
   final PeopleExploreFragment fragment;

   PeopleScrollListener(PeopleExploreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      ScrollTracker.getInstance().track(recyclerView, dx, dy);
   }
}
