/*
 * Sends each scroll delta of the grid fragment's RecyclerView to the ScrollTracker singleton, the
 * same tracker the people list reports to.
 */
package info.zalnozo.materials.fragment;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.ScrollTracker;

class GridScrollListener extends RecyclerView.OnScrollListener {
   final GridLayoutExploreFragment fragment;

   GridScrollListener(GridLayoutExploreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      ScrollTracker.getInstance().track(recyclerView, dx, dy);
   }
}
