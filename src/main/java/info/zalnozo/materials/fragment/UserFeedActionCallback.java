/*
 * Result callback tied to the user feed fragment; its onResult receives a key, error text, status
 * and link flag, and acts on none of them.
 */
package info.zalnozo.materials.fragment;

import info.zalnozo.materials.utils.ResultCallback;

class UserFeedActionCallback implements ResultCallback {
    final UserFeedFragment fragment;

    UserFeedActionCallback(UserFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String apiKey, String error, int status, boolean linkSent) {
    }
}
