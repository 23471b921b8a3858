/*
 * Opens FullscreenActivity for a nearby-feed video post. The post's ids, username, URL, seen and
 * liked flags, like count, comment, profile, name and key are copied into intent extras. The row's
 * player, if it has one, is paused, and the activity is then started from the stored context.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.core.data.model.Post;
import info.zalnozo.materials.activity.FullscreenActivity;

class NearbyFullscreenClickListener implements View.OnClickListener {
    final NearbyAdapter.CellFeedViewHolderVideo holder;
    final Context context;
    final Post post;

    NearbyFullscreenClickListener(NearbyAdapter.CellFeedViewHolderVideo cellFeedViewHolderVideo, Context context2, Post post2) {
        this.holder = cellFeedViewHolderVideo;
        this.context = context2;
        this.post = post2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, FullscreenActivity.class);
        intent.putExtra("post_user_id", this.post.getUser().getUserId()).toString();
        intent.putExtra("post_id", this.post.getId()).toString();
        intent.putExtra("username", this.post.getUser().getUsername());
        intent.putExtra("url", this.post.getUrl()).toString();
        intent.putExtra("seen", this.post.isSeen()).toString();
        intent.putExtra("like_count", this.post.getLikeCount()).toString();
        intent.putExtra("comment", this.post.getComment()).toString();
        // String.valueOf turns a null value into the text "null", so these three extras are always
        // present as Strings.
        intent.putExtra("profile", String.valueOf(this.post.getUser().getProfile()));
        intent.putExtra("name", String.valueOf(this.post.getName()));
        intent.putExtra("key", String.valueOf(this.post.getKey()));
        Log.e("NearbyAdapter", "key: " + this.post.getKey());
        // liked goes in as text from toString(), so the receiver must read it as a String, and a
        // null from isLiked() throws here.
        intent.putExtra("liked", this.post.isLiked().toString());
        // The holder's player, when present, gets pause() before the new screen starts.
        im.ene.toro.exoplayer.ExoPlayerViewHelper playbackHelper = this.holder.playbackHelper;
        if (playbackHelper != null) {
            playbackHelper.pause();
            Log.e("nEARBY", "pAUSED");
        }
        this.context.startActivity(intent);
    }
}
