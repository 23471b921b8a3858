/*
 * Handles the play control of a video post. It pauses the adapter's shared player if there is one,
 * then passes the post's id, video and thumbnail URLs, caption, creation time, like count and the
 * adapter's player view to the listener's onVideoClick.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;
import android.view.View;

import app.core.data.model.Post;

class PublicVideoPlayClickListener implements android.view.View.OnClickListener {

    PublicVideoPlayClickListener(PublicAdapter publicadapter, PublicAdapter.CellFeedViewHolderVideo cellfeedviewholdervideo) {
        adapter = publicadapter;
        holder = cellfeedviewholdervideo;
    }

    public void onClick(View view) {
        // The pause runs before the position check, so playback stops even when the click is then
        // ignored for an unbound holder.
        if (adapter.playerHelper != null) {
            adapter.playerHelper.pause();
            Log.e("nEARBY", "pAUSED");
        }
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.listener.onVideoClick(view, Integer.valueOf(((Post) adapter.feedItems.get(position)).getPostId()), ((Post) adapter.feedItems.get(position)).getVideoUrl(), ((Post) adapter.feedItems.get(position)).getThumbnailUrl(), adapter.playerView, ((Post) adapter.feedItems.get(position)).getCaption(), ((Post) adapter.feedItems.get(position)).getCreatedAt(), ((Post) adapter.feedItems.get(position)).getLikeCount());
    }

    final PublicAdapter adapter;
    final PublicAdapter.CellFeedViewHolderVideo holder;
}
