/*
 * RecyclerView scroll listener attached with a reference to its UserProfileSmallActivity. It
 * overrides only onScrollStateChanged, leaving onScrolled as the default no-op.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

class UserProfileScrollListener3 extends RecyclerView.OnScrollListener {

    final UserProfileSmallActivity activity;

    UserProfileScrollListener3(UserProfileSmallActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        throw null;
    }

}
