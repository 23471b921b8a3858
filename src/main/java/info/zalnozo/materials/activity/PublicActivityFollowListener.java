/*
 * Handles a follow result: likePost always runs with the profile id, username and followed id.
 * Only when the double-tap hint is showing and the follow succeeded is the hint recorded as
 * displayed in preferences, hidden, and the profile reloaded.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.ResultCallback;

class PublicActivityFollowListener implements ResultCallback {

    final PublicActivity activity;

    PublicActivityFollowListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String profileId, String username, int followedProfileId, boolean isFollowedSuccess) {
        this.activity.likePost(profileId, username, followedProfileId);
        if (activity.doubleTapShown && isFollowedSuccess) {
            this.activity.preferences.setDoubleTapDisplayed(true);
            this.activity.showDoubleTapHint(Boolean.valueOf(false));
            this.activity.loadProfile();
        }
    }
}
