/*
 * After the likes screen's entry animation ends, raises the content root to 8dp elevation and
 * refreshes the list.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import info.zalnozo.materials.utils.CryptoHelper;

class ListLikeAnimationListener extends AnimatorListenerAdapter {
    final ListLikeActivity activity;
    ListLikeAnimationListener(ListLikeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // Raise the view to an 8dp elevation once the animation has finished
        android.support.v4.view.ViewCompat.setElevation((View) activity.contentRoot, CryptoHelper.dpToPx(8));
        // Refreshing is deferred to this end callback, so list data binds only after the entry
        // animation has finished.
        activity.refreshAdapter();
    }
}
