package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.ResultCallback;

/**
 * The feed's like callback: sends the like of the post at position to the server.
 */
class UserProfileCallback implements ResultCallback {
    final UserProfileClick click;

    UserProfileCallback(UserProfileClick click) {
        this.click = click;
    }

    @Override
    public void onResult(String postId, String postOwnerId, int position, boolean doubleTap) {
        click.addLike(postId, postOwnerId, position);
    }
}
