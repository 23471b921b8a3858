/*
 * Turns a generic result callback into a like action: each result calls likePost with the post id,
 * user id and position, and the isDeleted flag is ignored.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.ResultCallback;

class GroupInsideCallback implements ResultCallback {

    final GroupInsideActivity activity;

    GroupInsideCallback(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String postId, String userId, int position, boolean isDeleted) {
        activity.likePost(postId, userId, position);
    }
}
