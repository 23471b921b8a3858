/*
 * Like button handler for a video post that toggles the liked state of the Post at the holder's
 * current position and adjusts its numeric count. It updates the icon and plays the like animation
 * only when liking. It then reports the change through the adapter's feedSettings.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import info.zalnozo.materials.R;

class PublicLikeClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo holder;

    PublicLikeClickListener(PublicAdapter adapter, PublicAdapter.CellFeedViewHolderVideo holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        int adapterPosition = holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to an item, so the click is
        // ignored.
        if (adapterPosition < 0) {
            return;
        }
        // user already liked this post
        if (((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).isLiked())
        {
            ((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).setLiked(false);
            holder.btnLike.setImageResource(R.drawable.ic_heart_outline_full);
            // Unliking turns "12" into "11"; a non-numeric count throws and stays as it was.
            try {
                ((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).setLikes(String.valueOf(Integer.valueOf(((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).getLikes()) -1));
            } catch (Exception e){}


        }
        else{
            ((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).setLiked(true);
            holder.btnLike.setImageResource(R.drawable.ic_heart_red_full);
            try {
                ((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).setLikes(String.valueOf(Integer.valueOf(((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).getLikes()) +1));
            } catch (Exception e){}


            // The animation plays only when liking, not when unliking.
            adapter.playLikeAnimation(holder, (app.core.data.model.Post) adapter.feedItems.get(adapterPosition), adapterPosition);
        }
        // The count text is refreshed on both paths.
        holder.likes_count.setText(((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).getLikes());
        // Reported with false, while the double-tap path in LikeActionRunnable passes true.
        adapter.feedSettings.onResult(((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).getId(),((app.core.data.model.Post) adapter.feedItems.get(adapterPosition)).getUser().getUserId(), adapterPosition, false);

    }
}
