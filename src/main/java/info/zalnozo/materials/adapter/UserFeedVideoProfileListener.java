/*
 * Opens FullscreenActivity for the post captured at construction. Its extras carry the post's ids,
 * URL, seen flag, like count, comment, name, liked flag and key. They also carry the signed-in
 * user's profile image from AppPreferences and isUserProfile set to true.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.core.data.model.Post;
import info.zalnozo.materials.activity.FullscreenActivity;
import info.zalnozo.materials.utils.AppPreferences;

class UserFeedVideoProfileListener implements View.OnClickListener {
    final UserFeedAdapter.CellFeedViewHolderVideo video;
    final Context context;
    final Post item;

    UserFeedVideoProfileListener(UserFeedAdapter.CellFeedViewHolderVideo video, Context context, Post post) {
        this.video = video;
        this.context = context;
        this.item = post;
    }

    public void onClick(View v) {
        // No FLAG_ACTIVITY_NEW_TASK is added, unlike in UserProfileOpenListener, so the held
        // context has to be one that can start activities directly, such as an Activity.
        Intent intent = new Intent(context, FullscreenActivity.class);
        AppPreferences session = new AppPreferences(context);
        intent.putExtra("post_user_id", item.getUser().getId());
        intent.putExtra("post_id", item.getPostId());
        intent.putExtra("url", item.getUrl());
        intent.putExtra("seen", item.isSeen());
        intent.putExtra("like_count", item.getLikeCount());
        Log.e("UserFeedAdapter", "like " + item.getLikeCount());
        intent.putExtra("comment", item.getComment());
        intent.putExtra("profile", session.getProfileImage());
        intent.putExtra("name", String.valueOf(item.getName()));
        // liked is sent as text through toString(), so isLiked() must not return null here.
        // UserProfileOpenListener passes the value under the same key without converting it.
        intent.putExtra("liked", item.isLiked().toString());
        intent.putExtra("isUserProfile", true);
        intent.putExtra("key", item.getKey());
        context.startActivity(intent);
    }
}
