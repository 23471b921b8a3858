/*
 * Holds one post's key, owner id, url and seen count and, on click, opens a menu anchored at the
 * clicked view. The post's owner, matched against the session's user id, gets LoadingDialog's
 * menu. Any other user gets CommentPopup with a PostMenuListener that reads these fields back when
 * an item is chosen.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.LoadingDialog;

class PostOptionsClickListener implements View.OnClickListener {
    final FullscreenActivity activity;
    final String key;
    final String postUserId;
    final String seenCount;
    final String url;

    PostOptionsClickListener(final FullscreenActivity activity, final String key,
                             final String postUserId, final String url, final String seenCount) {
        this.activity = activity;
        this.key = key;
        this.postUserId = postUserId;
        this.url = url;
        this.seenCount = seenCount;
    }

    @Override
    public void onClick(final View view) {
        Log.e("UserProfileClick", "key: " + key);
        Log.e("UserProfileClick", "post_user_id: " + postUserId);
        // postUserId must be non-null, since equals is called on it; the comparison is exact, with
        // no trimming or case folding.
        if (postUserId.equals(activity.session.getUserId())) {
            LoadingDialog.getInstance().show(view, NearbyActivity.defaultDistance, postUserId, activity);
        } else {
            CommentPopup.getInstance().show(view, NearbyActivity.defaultDistance, new PostMenuListener(this));
        }
    }
}
