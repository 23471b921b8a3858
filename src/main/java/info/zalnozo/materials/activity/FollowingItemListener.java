/*
 * Adapter callback that ignores the row position and forwards the chosen user ID to
 * FollowingActivity.putFollow.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.IndexedStringCallback;

class FollowingItemListener implements IndexedStringCallback {
    final FollowingActivity activity;

    FollowingItemListener(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexedResult(int position, String ID) {
        activity.putFollow(ID);
    }
}
