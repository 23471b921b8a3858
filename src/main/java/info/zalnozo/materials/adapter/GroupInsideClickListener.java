/*
 * Forwards a click on a row of GroupInsideAdapter to the adapter's listener as an owner click. The
 * owner is identified by the id of the post at the holder's position when the click happens.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class GroupInsideClickListener implements View.OnClickListener {

  final GroupInsideAdapter adapter;
  final GroupInsideAdapter.CellFeedViewHolder holder;
  final View view;

  GroupInsideClickListener(GroupInsideAdapter adapter,
                           GroupInsideAdapter.CellFeedViewHolder holder, View view) {
    this.adapter = adapter;
    this.holder = holder;
    this.view = view;
  }

  @Override
  public void onClick(View view) {
    int position = holder.getAdapterPosition();
    // getAdapterPosition is negative (RecyclerView.NO_POSITION, -1) while the holder has no
    // current position, so the click is dropped instead of indexing feedItems with -1.
    if (position < 0) {
      return;
    }
    // this.view is the view stored at construction, not the clicked view received as the
    // parameter.
    adapter.listener.onOwnerClick(this.view, adapter.feedItems.get(position).getOwner().getId());
  }


}
