/*
 * Menu listener for one post's popup in CategVideoSearchFragment, carrying that post's url, counts
 * and key. Its delete choice reports the post by position and its dismiss choice closes the popup.
 * Its download choice opens DownloadVideoActivity with those values as extras and then closes the
 * popup; cancel does nothing.
 */
package info.zalnozo.materials.fragment;

import android.content.Intent;

import info.zalnozo.materials.activity.DownloadVideoActivity;
import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.PublicContextMenu;

class VideoMenuListener implements PublicContextMenu.ContextMenuListener {
    final CategVideoSearchFragment fragment;
    final String url;
    final String likesCount;
    final String seenCount;
    final String key;

    VideoMenuListener(CategVideoSearchFragment fragment, String url, String likesCount, String seenCount, String key) {
        this.fragment = fragment;
        this.url = url;
        this.likesCount = likesCount;
        this.seenCount = seenCount;
        this.key = key;
    }

    @Override
    public void onCancel(int position) {
    }

    @Override
    public void onDelete(int position) {
        // Delete here means report: it sends a report request rather than removing the post from
        // the list.
        fragment.reportPost(position);
    }

    @Override
    public void onDismiss(int position) {
        CommentPopup.getInstance().dismiss();
    }

    @Override
    public void onDownload(int position) {
        Intent intent = new Intent(fragment.getContext(), DownloadVideoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("likes_count", likesCount);
        intent.putExtra("seen_count", seenCount);
        intent.putExtra("key", key);
        fragment.startActivity(intent);
        CommentPopup.getInstance().dismiss();
    }
}
