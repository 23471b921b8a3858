/*
 * Handles context menu actions for posts in the category video feed. Dismiss closes the shared
 * comment popup, delete reports the post at the given position, and cancel and download take no
 * action.
 */
package info.zalnozo.materials.fragment;

import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.PublicContextMenu;

class CategVideoContextMenuListener implements PublicContextMenu.ContextMenuListener {
    final CategVideoFragment fragment;

    CategVideoContextMenuListener(CategVideoFragment fragment) {
        this.fragment = fragment;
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

    }

    @Override
    public void onDelete(int position) {
        // The report goes straight to the fragment, with no confirmation step here.
        fragment.reportPost(position);
    }
}
