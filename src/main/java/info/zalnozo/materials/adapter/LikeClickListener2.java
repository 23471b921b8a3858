/*
 * Toggles a feed post's like when its button is tapped. The listener flips the post's liked flag
 * and moves its string like count by one. It then swaps the heart icon, shows the new count and
 * tells the adapter's feedSettings. Only the change to liked plays the adapter's like animation.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.Post;

import info.zalnozo.materials.R;

class LikeClickListener2 implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolder holder;

    LikeClickListener2(PublicAdapter adapter, PublicAdapter.CellFeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0) {
            return;
        }
        // The count is kept as a string, so each branch parses it, adds or subtracts one and
        // stores it back. For example, "12" becomes "11" on unlike and "13" on like. A count that
        // is not a number makes Integer.valueOf throw NumberFormatException.
        if (((Post) adapter.feedItems.get(adapterPosition)).getLiked()) {
            ((Post) adapter.feedItems.get(adapterPosition)).setLiked(Boolean.valueOf(false));
            ((Post) adapter.feedItems.get(adapterPosition)).setLikeCount(String.valueOf(Integer.valueOf(((Post) adapter.feedItems.get(adapterPosition)).getLikeCount()).intValue() - 1));
            holder.btnLike.setImageResource(R.drawable.ic_heart_outline_full);
        } else {
            ((Post) adapter.feedItems.get(adapterPosition)).setLiked(Boolean.valueOf(true));
            ((Post) adapter.feedItems.get(adapterPosition)).setLikeCount(String.valueOf(Integer.valueOf(((Post) adapter.feedItems.get(adapterPosition)).getLikeCount()).intValue() + 1));
            holder.btnLike.setImageResource(R.drawable.ic_heart_red_full);
            // The animation gets the holder, the post and its position, after the icon has already
            // been switched to the red heart.
            adapter.playLikeAnimation(holder, adapter.feedItems.get(adapterPosition), adapterPosition);
        }
        // This runs after both branches, so the counter always shows the count as adjusted above.
        holder.likes_count.setText(((Post) adapter.feedItems.get(adapterPosition)).getLikeCount());
        // The post id, the author id and the position are passed on, with false as the final
        // argument from this listener.
        adapter.feedSettings.onLikeClicked(((Post) adapter.feedItems.get(adapterPosition)).getId(), ((Post) adapter.feedItems.get(adapterPosition)).getUser().getId(), adapterPosition, false);
    }
}
