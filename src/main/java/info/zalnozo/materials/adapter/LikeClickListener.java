package info.zalnozo.materials.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import info.zalnozo.materials.R;

import app.core.data.model.Post;

/**
 * Follows the owner of the post at the holder's current position. An owner already followed is left alone.
 */
class LikeClickListener implements View.OnClickListener {
    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo video;

    LikeClickListener(PublicAdapter publicAdapter, PublicAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo) {
        this.adapter = publicAdapter;
        this.video = cellFeedViewHolderVideo;
    }

    @Override
    public void onClick(View view) {
        int position = this.video.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The followed flag is set before the fade animation and the onLike callback, so later taps
        // on the same post do nothing.
        if (!((Post) this.adapter.feedItems.get(position)).isFollowed()) {
            ((Post) this.adapter.feedItems.get(position)).setFollowed(Boolean.valueOf(true));
            this.adapter.animation = AnimationUtils.loadAnimation(this.adapter.context, R.anim.fade_out);
            ((ImageView) view).startAnimation(this.adapter.animation);
            this.adapter.listener.onLike(((Post) this.adapter.feedItems.get(position)).getOwner().getId());
        }
    }
}
