package info.zalnozo.materials.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

import info.zalnozo.materials.utils.CryptoHelper;

/**
 * Places a just-added post menu above its opening view (below it when there is no room above),
 * kept inside the container, and pops it in from its bottom centre.
 */
class MenuPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View menu;
    final View openingView;
    final View container;

    MenuPreDrawListener(View menu, View openingView, View container) {
        this.menu = menu;
        this.openingView = openingView;
        this.container = container;
    }

    @Override
    public boolean onPreDraw() {
        // Runs once: the first frame is skipped so the menu never shows at its unplaced spot.
        menu.getViewTreeObserver().removeOnPreDrawListener(this);
        int[] opening = new int[2];
        openingView.getLocationOnScreen(opening);
        int[] origin = new int[2];
        container.getLocationOnScreen(origin);
        int margin = CryptoHelper.dpToPx(16);

        float x = opening[0] - origin[0] - menu.getWidth() / 3f;
        x = Math.max(0, Math.min(x, container.getWidth() - menu.getWidth()));
        float y = opening[1] - origin[1] - menu.getHeight() - margin;
        if (y < 0) {
            y = opening[1] - origin[1] + openingView.getHeight() + margin;
        }
        menu.setTranslationX(x);
        menu.setTranslationY(y);

        menu.setPivotX(menu.getWidth() / 2f);
        menu.setPivotY(menu.getHeight());
        menu.setScaleX(0.1f);
        menu.setScaleY(0.1f);
        menu.animate()
                .scaleX(1f).scaleY(1f)
                .setDuration(150)
                .setStartDelay(0)
                .setInterpolator(new OvershootInterpolator())
                .setListener(null)
                .start();
        return false;
    }
}
