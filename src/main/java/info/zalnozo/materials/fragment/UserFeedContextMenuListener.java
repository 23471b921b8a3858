/*
 * Handles context menu actions for one user feed post and holds that post's video url, seen count
 * and key. Download closes the comment popup and opens the download screen with those three values
 * as extras; dismiss closes the popup; delete reports the post; cancel does nothing.
 */
package info.zalnozo.materials.fragment;

import android.content.Intent;

import info.zalnozo.materials.activity.DownloadVideoActivity;
import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.PublicContextMenu;

class UserFeedContextMenuListener implements PublicContextMenu.ContextMenuListener {
    final UserFeedFragment fragment;
    final String url;
    final String seenCount;
    final String key;

    UserFeedContextMenuListener(UserFeedFragment fragment, String url, String seenCount, String key) {
        this.fragment = fragment;
        this.url = url;
        this.seenCount = seenCount;
        this.key = key;
    }

    @Override
    public void onDismiss(int position) {
        CommentPopup.getInstance().dismiss();
    }

    @Override
    public void onCancel(int position) {

    }

    @Override
    public void onDownload(int position) {
        CommentPopup.getInstance().dismiss();

        Intent i = new Intent(fragment.getContext(), DownloadVideoActivity.class);
        i.putExtra("url", url);
        i.putExtra("seen_count", seenCount);
        i.putExtra("key", key);
        fragment.startActivity(i);
    }

    /**
     * The post's id string is parsed as an int, so a non-numeric id throws NumberFormatException
     * before any report is sent.
     */
    @Override
    public void onDelete(int position) {
        // "Report": the post at this position is reported by its id.
        fragment.reportPost(Integer.parseInt(fragment.posts.get(position).getPostId()));

    }
}
