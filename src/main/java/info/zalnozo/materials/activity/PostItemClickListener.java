package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.PlayerView;

import app.core.data.model.Post;

import info.zalnozo.materials.adapter.PublicAdapter;
import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.PublicContextMenu;

/**
 * Row actions of the public feed: the comment button opens the post's comments, the avatar the
 * owner's profile, the plus follows the owner, and the more button opens the post menu (watch
 * video, report). The menu is opened with the post id as its position, so its callbacks get the
 * post id.
 */
class PostItemClickListener implements PublicAdapter.FeedActionListener, PublicContextMenu.ContextMenuListener {
    final PublicActivity activity;

    PostItemClickListener(PublicActivity activity) {
        this.activity = activity;
    }

    private void openComments(View view, String postId) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("post_id", postId);
        int[] startingLocation = new int[2];
        view.getLocationOnScreen(startingLocation);
        intent.putExtra("arg_drawing_start_location", startingLocation[1]);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private void openProfile(String userId) {
        // Only verified users may open a profile.
        if (activity.preferences.isVerified()) {
            Intent intent = new Intent(activity, UserProfileSmallActivity.class);
            intent.putExtra("user_id", userId);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Login to view profile", Toast.LENGTH_SHORT).show();
        }
    }

    private Post findPost(int postId) {
        for (Post post : activity.posts) {
            if (String.valueOf(postId).equals(post.getPostId())) {
                return post;
            }
        }
        return null;
    }

    // comment button of an image row
    @Override
    public void onProfileClick(View view, int position, String postId, String userName) {
        openComments(view, postId);
    }

    // comment button of a video row
    @Override
    public void onPostClick(View view, int position, String postId, String userId) {
        openComments(view, postId);
    }

    // avatar of an image row
    @Override
    public void onProfileClick(View view, String userId) {
        openProfile(userId);
    }

    // avatar of a video row
    @Override
    public void onVideoClick(View view, String userId) {
        openProfile(userId);
    }

    // follow button of an image row
    @Override
    public void onLikeClick(String userId) {
        activity.followUser(userId);
    }

    // follow button of a video row
    @Override
    public void onLike(String userId) {
        activity.followUser(userId);
    }

    // more button of an image row
    @Override
    public void onPlaybackClick(View view, int postId, String type, String link, PlayerView playerView, String mediaUrl, String likesCount, String commentCount) {
        CommentPopup.getInstance().show(view, postId, this);
    }

    // more button of a video row
    @Override
    public void onVideoClick(View view, int postId, String videoUrl, String thumbnailUrl, PlayerView playerView, String caption, String createdAt, String likeCount) {
        CommentPopup.getInstance().show(view, postId, this);
    }

    @Override
    public void onFeedClick(View adapterView, int position, String user_id, String userName) {
    }

    @Override
    public void onShareClick(View lvWeather, String sharedText) {
    }

    @Override
    public void onFeedSelected(String videoID) {
    }

    // The row's overlay was hidden (true) or shown again (false): the screen buttons follow it.
    @Override
    public void onMuteChanged(Boolean status) {
        int visibility = status ? View.INVISIBLE : View.VISIBLE;
        activity.createButton.setVisibility(visibility);
        activity.drawerButton.setVisibility(visibility);
    }

    @Override
    public void onItemViewed(int position) {
        activity.position = position;
    }

    // "Watch video": the download screen for the post.
    @Override
    public void onDownload(int postId) {
        CommentPopup.getInstance().hide();
        Post post = findPost(postId);
        if (post == null) {
            return;
        }
        Intent intent = new Intent(activity, DownloadVideoActivity.class);
        intent.putExtra("url", post.getUrl());
        intent.putExtra("key", post.getKey());
        intent.putExtra("seen_count", post.getSeenCount());
        intent.putExtra("likes_count", post.getLikes());
        activity.startActivity(intent);
    }

    // "Report": reports the post; PublicReportResponseListener closes the menu.
    @Override
    public void onDelete(int postId) {
        activity.reportPost(postId);
    }

    @Override
    public void onCancel(int postId) {
    }

    @Override
    public void onDismiss(int postId) {
        CommentPopup.getInstance().hide();
    }
}
