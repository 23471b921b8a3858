/*
 * Opens a post tapped in a user's grid in FullscreenActivity and passes the post's fields as
 * intent extras. The holder, context and post are captured when the listener is built and read
 * only when the tap happens. The extras match those sent from the explore grid, so
 * FullscreenActivity gets the same keys from either grid.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.data.model.Post;

import info.zalnozo.materials.activity.FullscreenActivity;
import info.zalnozo.materials.utils.AppPreferences;

class UserOpenListener implements View.OnClickListener {
    final GridLayoutUserAdapter.MyViewHolder holder;
    final Context context;
    final Post item;

    UserOpenListener(GridLayoutUserAdapter.MyViewHolder holder, Context context, Post item) {
        this.holder = holder;
        this.context = context;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, FullscreenActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the captured context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppPreferences preferences = new AppPreferences(context);
        intent.putExtra("post_user_id", this.item.getUser().getId());
        intent.putExtra("post_id", this.item.getId());
        intent.putExtra("url", this.item.getUrl());
        intent.putExtra("seen", this.item.getSeen());
        intent.putExtra("like_count", this.item.getLikeCount());
        intent.putExtra("comment", this.item.getComment());
        // The profile image is taken from this device's stored preferences, not from the post's
        // author.
        intent.putExtra("profile", preferences.getProfileImage());
        // String.valueOf sends the text "null" rather than a null extra when the post has no name.
        intent.putExtra("name", String.valueOf(this.item.getName()));
        // Sent as the text "true" or "false", so FullscreenActivity must read it as a string, not
        // a boolean.
        intent.putExtra("liked", this.item.getLiked().toString());
        intent.putExtra("isUserProfile",true);
        intent.putExtra("key",this.item.getKey());
        context.startActivity(intent);
    }
}
