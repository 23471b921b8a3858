package info.zalnozo.materials.view;

import android.view.View;

/**
 * Shows the menu on the user's own post (UserFeedContextMenu), one at a time for the whole app. A
 * second show while a menu is open closes it instead.
 */
public class LoadingDialog extends FloatingMenuManager {

    private static LoadingDialog instance;

    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    private LoadingDialog() {
    }

    /**
     * Opens the menu next to openingView for the post postId at position, unless a menu is open
     * already, which is then closed.
     */
    public void show(View openingView, int position, String postId, UserFeedContextMenu.OnFeedContextMenuItemClickListener listener) {
        if (isOpen()) {
            hide();
            return;
        }
        UserFeedContextMenu menu = new UserFeedContextMenu(openingView.getContext());
        menu.bindToItem(position, postId);
        menu.setOnFeedContextMenuItemClickListener(listener);
        open(openingView, menu);
    }

    public void hide() {
        close();
    }

    public void dismiss() {
        close();
    }
}
