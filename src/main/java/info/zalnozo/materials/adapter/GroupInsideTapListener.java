/*
 * Reports an owner click to GroupInsideAdapter's listener. The post is looked up at the holder's
 * position at click time, so the id matches the row currently shown.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class GroupInsideTapListener implements View.OnClickListener{
  final GroupInsideAdapter adapter;
  final GroupInsideAdapter.CellFeedViewHolder holder;
  final View view;

  GroupInsideTapListener(GroupInsideAdapter adapter,
                         GroupInsideAdapter.CellFeedViewHolder holder, View view) {
    this.adapter = adapter;
    this.holder = holder;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    int position = holder.getAdapterPosition();
    // A negative position means the holder is not bound to a row; returning avoids
    // feedItems.get(-1).
    if (position < 0) {
      return;
    }
    // Passes the stored view, not the clicked v.
    adapter.listener.onOwnerClick(view, adapter.feedItems.get(position).getOwner().getId());
  }
}
