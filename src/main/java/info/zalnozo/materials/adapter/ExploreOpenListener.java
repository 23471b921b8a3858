/*
 * Opens a tapped explore-grid post in FullscreenActivity and passes the post's fields as intent
 * extras, so the full-screen screen can show the post from those values. The holder, context and
 * post are captured when the listener is built, and onClick reads them only at tap time.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.data.model.Post;

import info.zalnozo.materials.activity.FullscreenActivity;
import info.zalnozo.materials.utils.AppPreferences;

class ExploreOpenListener implements View.OnClickListener {
    final GridLayoutExploreAdapter.MyViewHolder holder;
    final Context context;
    final Post item;

    ExploreOpenListener(GridLayoutExploreAdapter.MyViewHolder holder, Context context, Post item) {
        this.holder = holder;
        this.context = context;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, FullscreenActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an Activity,
        // for example an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppPreferences preferences = new AppPreferences(context);
        intent.putExtra("post_user_id", item.getUser().getId());
        intent.putExtra("post_id", item.getId());
        intent.putExtra("url", item.getUrl());
        intent.putExtra("seen", item.getSeen());
        intent.putExtra("like_count", item.getLikeCount());
        intent.putExtra("comment", item.getComment());
        // The profile image comes from this device's stored preferences, not from the post's
        // author.
        intent.putExtra("profile", preferences.getProfileImage());
        // String.valueOf turns a null name into the text "null" instead of a null extra.
        intent.putExtra("name", String.valueOf(item.getName()));
        // The liked flag is sent as the text "true" or "false", not as a boolean extra, so the
        // receiver must read it as a string.
        intent.putExtra("liked", item.getLiked().toString());
        intent.putExtra("isUserProfile", true);
        intent.putExtra("key", item.getKey());
        context.startActivity(intent);
    }
}
