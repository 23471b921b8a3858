package info.zalnozo.materials.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Takes a post menu off the window once its close animation ends (or is cancelled).
 */
class MenuDismissEndListener extends AnimatorListenerAdapter {
    final View menu;

    MenuDismissEndListener(View menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared so a later animation on the same view does not call back here.
        menu.animate().setListener(null);
        if (menu.getParent() instanceof ViewGroup) {
            ((ViewGroup) menu.getParent()).removeView(menu);
        }
    }
}
