package info.zalnozo.materials.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.core.data.model.Post;

import info.zalnozo.materials.R;

class PublicFeedClickListener implements android.view.View.OnClickListener {

    PublicFeedClickListener(PublicAdapter publicadapter, PublicAdapter.CellFeedViewHolder cellfeedviewholder) {
        adapter = publicadapter;
        holder = cellfeedviewholder;
    }

    /**
     * Follow handler that acts only on owners not yet followed, so repeated taps send at most one follow
     * per post.
     */
    public void onClick(View view) {
        int i = holder.getAdapterPosition();
        if (i < 0) {
            return;
        }
        // The post is marked followed locally before the listener is told.
        if (!((Post) adapter.feedItems.get(i)).isFollowed()) {
            ((Post) adapter.feedItems.get(i)).setFollowed(true);
            adapter.animation = AnimationUtils.loadAnimation(adapter.context, R.anim.fade_out);
            ((ImageView) view).startAnimation(adapter.animation);
            // The listener receives the post owner's user id, not a post id.
            adapter.listener.onLikeClick(((Post) adapter.feedItems.get(i)).getUser().getUserId());
        }
    }

    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolder holder;
}
