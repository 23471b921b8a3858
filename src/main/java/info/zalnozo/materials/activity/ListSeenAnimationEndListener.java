/*
 * When its animation ends, lifts the ListSeenActivity content root to an 8dp elevation and then
 * refreshes the activity's adapter.
 */
package info.zalnozo.materials.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import info.zalnozo.materials.utils.CryptoHelper;

class ListSeenAnimationEndListener extends AnimatorListenerAdapter {
    final ListSeenActivity activity;
    
    ListSeenAnimationEndListener(ListSeenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        // ViewCompat applies elevation only on platform versions that support it, so older devices
        // simply show no shadow.
        android.support.v4.view.ViewCompat.setElevation((View) activity.contentRoot, CryptoHelper.dpToPx(8));
        activity.refreshAdapter();
    }
}
