/*
 * Turns feed row taps into screen changes on the UserProfileClick activity. Taps that carry a post
 * id open CommentsActivity, passing the tapped view's on-screen y position; taps that carry only a
 * user id open UserProfileSmallActivity. Viewed-item reports update the activity's position field.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import info.zalnozo.materials.adapter.PublicAdapter;

/**
 * Row actions of the auto-slide feed: the comment buttons open the post's comments and the avatars
 * the owner's profile. This screen has no follow and no post menu, so those taps do nothing.
 */
class UserProfileClickListener3 implements PublicAdapter.FeedActionListener {
    final UserProfileClick click;

    UserProfileClickListener3(UserProfileClick click) {
        this.click = click;
    }

    /**
     * Only the y coordinate, startingLocation[1], is sent as arg_drawing_start_location;
     * overridePendingTransition(0, 0) turns off the system transition animation.
     */
    private void openComments(View view, String postId) {
        Intent intent = new Intent(click, CommentsActivity.class);
        intent.putExtra("post_id", postId);
        int[] startingLocation = new int[2];
        view.getLocationOnScreen(startingLocation);
        intent.putExtra("arg_drawing_start_location", startingLocation[1]);
        click.startActivity(intent);
        click.overridePendingTransition(0, 0);
    }

    private void openProfile(String userId) {
        Intent intent = new Intent(click, UserProfileSmallActivity.class);
        intent.putExtra("user_id", userId);
        click.startActivity(intent);
    }

    /**
     * This overload receives a post id, so it opens comments, not a profile; the userName argument
     * is not used.
     */
    @Override
    public void onProfileClick(View view, int position, String postId, String userName) {
        openComments(view, postId);
    }

    @Override
    public void onPostClick(View view, int position, String postId, String userId) {
        openComments(view, postId);
    }

    /**
     * Both two-argument overloads carry a user id, so each opens that user's small profile.
     */
    @Override
    public void onProfileClick(View view, String userId) {
        openProfile(userId);
    }

    @Override
    public void onVideoClick(View view, String userId) {
        openProfile(userId);
    }

    /**
     * The remaining callbacks are accepted and ignored.
     */
    @Override
    public void onLikeClick(String userId) {
    }

    @Override
    public void onLike(String userId) {
    }

    @Override
    public void onPlaybackClick(View view, int postId, String type, String link, PlayerView playerView, String mediaUrl, String likesCount, String commentCount) {
    }

    @Override
    public void onVideoClick(View view, int postId, String videoUrl, String thumbnailUrl, PlayerView playerView, String caption, String createdAt, String likeCount) {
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

    @Override
    public void onMuteChanged(Boolean status) {
    }

    /**
     * Stores the index of the row last reported as viewed in the activity's position field.
     */
    @Override
    public void onItemViewed(int position) {
        click.position = position;
    }
}
