/*
 * Scroll-state listener for the profile post list that only calls the base implementation, so
 * scroll state changes have no effect here.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

class UserProfileScrollStateListener extends RecyclerView.OnScrollListener {

    final UserProfileClick activity;

    UserProfileScrollStateListener(UserProfileClick activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
