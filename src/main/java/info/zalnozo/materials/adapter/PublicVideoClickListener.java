/*
 * Reports a tap on a video post to the adapter's listener with the row's root view captured at
 * construction, its adapter position, the post id and the owner's user id.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

class PublicVideoClickListener implements android.view.View.OnClickListener {

    PublicVideoClickListener(PublicAdapter publicadapter, PublicAdapter.CellFeedViewHolderVideo cellfeedviewholdervideo, View view) {
        adapter = publicadapter;
        holder = cellfeedviewholdervideo;
        this.itemView = view;
    }

    public void onClick(View view) {
        int i = holder.getAdapterPosition();
        // A negative position means the holder is not bound to an item, so there is no post to
        // report.
        if (i < 0) {
            return;
        }
        adapter.listener.onPostClick(itemView, holder.getAdapterPosition(), ((Post) adapter.feedItems.get(i)).getPostId(), ((Post) adapter.feedItems.get(i)).getUser().getUserId());
    }

    final PublicAdapter adapter;
    final View itemView;
    final PublicAdapter.CellFeedViewHolderVideo holder;
}
