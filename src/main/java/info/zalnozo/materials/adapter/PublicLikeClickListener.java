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

        // Toggles the like flag and count locally, then reports the change to feedSettings with
        // false as the last argument.
        int adapterPosition = holder.l();
        // user already liked this post
        if (((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).h())
        {
            ((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).b(false);
            holder.btnLike.setImageResource(R.drawable.ic_heart_outline_full);
            // The count is kept as a string: "4" becomes "3". A non-numeric count stays unchanged
            // while the icon still flips.
            try {
                ((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).i(String.valueOf(Integer.valueOf(((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).i()) -1));
            } catch (Exception e){}


        }
        else{
            ((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).b(true);
            holder.btnLike.setImageResource(R.drawable.ic_heart_red_full);
            try {
                ((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).i(String.valueOf(Integer.valueOf(((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).i()) +1));
            } catch (Exception e){}


            // The animation plays only on liking, not on unliking.
            adapter.playLikeAnimation(holder, (e.a.a.c.i_2) adapter.feedItems.get(adapterPosition), adapterPosition);
        }
        holder.likes_count.setText(((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).i());
        adapter.feedSettings.onResult(((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).f(),((e.a.a.c.i_2) adapter.feedItems.get(adapterPosition)).o().c(), adapterPosition, false);

    }
}
