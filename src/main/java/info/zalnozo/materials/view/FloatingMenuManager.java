package info.zalnozo.materials.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

/**
 * Shared part of the post menus (CommentPopup, LoadingDialog, ScrollTracker): one menu at a time,
 * floating over the window's content next to the view that opened it. It pops in from the opening
 * view, shrinks away on close, and closes while the list under it scrolls.
 */
abstract class FloatingMenuManager implements View.OnAttachStateChangeListener {

    /** Null while no menu is on screen; cleared when the menu leaves the window. */
    View menuView;
    /** True from close until the menu is off the window. */
    boolean dismissing;

    final boolean isOpen() {
        return menuView != null;
    }

    /**
     * Adds menu to the content of the opening view's window. It is placed and animated on its
     * first pre-draw, once its size is known.
     */
    final void open(View openingView, View menu) {
        menuView = menu;
        dismissing = false;
        menu.addOnAttachStateChangeListener(this);
        View content = openingView.getRootView().findViewById(android.R.id.content);
        ViewGroup container = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) openingView.getRootView();
        container.addView(menu);
        menu.getViewTreeObserver().addOnPreDrawListener(new MenuPreDrawListener(menu, openingView, container));
    }

    /**
     * Shrinks the open menu towards its bottom centre and then removes it. A second call while it
     * shrinks does nothing.
     */
    final void close() {
        if (menuView != null && !dismissing) {
            dismissing = true;
            menuView.setPivotX(menuView.getWidth() / 2f);
            menuView.setPivotY(menuView.getHeight());
            menuView.animate()
                    .scaleX(0.1f).scaleY(0.1f)
                    .setDuration(150)
                    .setStartDelay(100)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new MenuDismissEndListener(menuView))
                    .start();
        }
    }

    /**
     * The menu moves with the list by dy and closes. A layout pass reports dy 0 and leaves it.
     */
    final void followScroll(int dy) {
        if (menuView != null && dy != 0) {
            close();
            menuView.setTranslationY(menuView.getTranslationY() - dy);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    /**
     * The menu left the window (closed, or its screen went away): the next show opens a new one.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        if (v == menuView) {
            menuView = null;
            dismissing = false;
        }
        v.removeOnAttachStateChangeListener(this);
    }
}
