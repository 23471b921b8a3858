package info.zalnozo.materials.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows the menu on someone else's post (PublicContextMenu), one at a time for the whole app. A
 * second show while a menu is open closes it instead; scrolling the list closes it too.
 */
public class CommentPopup extends FloatingMenuManager {

    private static CommentPopup instance;

    public static CommentPopup getInstance() {
        if (instance == null) {
            instance = new CommentPopup();
        }
        return instance;
    }

    private CommentPopup() {
    }

    /**
     * Opens the menu next to openingView for the post at position, unless a menu is open already,
     * which is then closed.
     */
    public void show(View openingView, int position, PublicContextMenu.ContextMenuListener listener) {
        if (isOpen()) {
            hide();
            return;
        }
        PublicContextMenu menu = new PublicContextMenu(openingView.getContext());
        menu.bindToItem(position);
        menu.setContextMenuListener(listener);
        open(openingView, menu);
    }

    public void hide() {
        close();
    }

    public void dismiss() {
        close();
    }

    /**
     * A scroll closes the open menu with no choice made, which its listener hears as onCancel.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Told once, on the scroll that starts the close.
        if (menuView instanceof PublicContextMenu && dy != 0 && !dismissing) {
            ((PublicContextMenu) menuView).cancel();
        }
        followScroll(dy);
    }
}
