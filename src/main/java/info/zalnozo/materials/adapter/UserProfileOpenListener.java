/*
 * Opens FullscreenActivity from a UserAdapter row for the post captured at construction. The
 * extras match the video profile handler's: ids, URL, seen flag, like count, comment, name, liked
 * flag, key, the session's profile image and isUserProfile set to true.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.data.model.Post;
import info.zalnozo.materials.activity.FullscreenActivity;
import info.zalnozo.materials.utils.AppPreferences;

class UserProfileOpenListener implements View.OnClickListener {
    final UserAdapter.MyViewHolder holder;
    final Context context;
    final Post item;

    UserProfileOpenListener(UserAdapter.MyViewHolder holder, Context context, Post post) {
        this.holder = holder;
        this.context = context;
        this.item = post;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, FullscreenActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the held context is not an Activity,
        // such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppPreferences session = new AppPreferences(context);
        intent.putExtra("post_user_id", item.getUser().getId());
        intent.putExtra("post_id", item.getPostId());
        intent.putExtra("url", item.getUrl());
        intent.putExtra("seen", item.isSeen());
        intent.putExtra("like_count", item.getLikeCount());
        intent.putExtra("comment", item.getComment());
        intent.putExtra("profile", session.getProfileImage());
        intent.putExtra("name", String.valueOf(this.item.getName()));
        // isLiked() is passed as returned, without toString(), so the extra's type follows that
        // method's return type.
        intent.putExtra("liked", item.isLiked());
        intent.putExtra("isUserProfile", true);
        intent.putExtra("key", item.getKey());
        context.startActivity(intent);
    }
}
