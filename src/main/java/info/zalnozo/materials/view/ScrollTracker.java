package info.zalnozo.materials.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows the report menu of the group and nearby feeds (FeedContextMenu), one at a time for the
 * whole app, and follows the feeds' scrolling: a scroll closes the open menu.
 */
public class ScrollTracker extends FloatingMenuManager {

    private static ScrollTracker instance;

    public static ScrollTracker getInstance() {
        if (instance == null) {
            instance = new ScrollTracker();
        }
        return instance;
    }

    private ScrollTracker() {
    }

    /**
     * Opens the menu next to openingView for the post at position, or closes the one that is open.
     */
    public void toggleContextMenu(View openingView, int position, FeedContextMenu.FeedContextMenuListener listener) {
        if (isOpen()) {
            hideContextMenu();
            return;
        }
        FeedContextMenu menu = new FeedContextMenu(openingView.getContext());
        menu.bindToItem(position);
        menu.setFeedContextMenuListener(listener);
        open(openingView, menu);
    }

    public void hideContextMenu() {
        close();
    }

    /** The same as hideContextMenu. */
    public void dismiss() {
        close();
    }

    /** The same as hideContextMenu. */
    public void reset() {
        close();
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        followScroll(dy);
    }

    /** The same as onScrolled. */
    public void track(RecyclerView recyclerView, int dx, int dy) {
        followScroll(dy);
    }
}
