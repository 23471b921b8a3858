/*
 * Handles choices from the context menu that PostOptionsClickListener opens for another user's
 * post. Watching hides the comment popup and starts DownloadVideoActivity with the post's url,
 * seen count and key, read from the parent listener. The secondary action reports the post through
 * the activity, and the tertiary action does nothing.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;

import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.PublicContextMenu;

class PostMenuListener implements PublicContextMenu.ContextMenuListener {
    final PostOptionsClickListener parent;

    PostMenuListener(PostOptionsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onWatchVideo(final int src) {
        CommentPopup.getInstance().hide();
        final Intent intent = new Intent(parent.activity, DownloadVideoActivity.class);
        intent.putExtra("url", parent.url);
        intent.putExtra("seen_count", parent.seenCount);
        intent.putExtra("key", parent.key);
        parent.activity.startActivity(intent);
    }

    @Override
    public void onTertiaryAction(final int n) {
    }

    @Override
    public void onSecondaryAction(final int src) {
        // The value the menu passes back goes unchanged to reportPost.
        parent.activity.reportPost(src);
    }

    @Override
    public void onMenuHidden(final int n) {
        // Closing the menu also hides the comment popup.
        CommentPopup.getInstance().hide();
    }
}
