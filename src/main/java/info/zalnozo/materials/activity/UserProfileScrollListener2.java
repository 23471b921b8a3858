/*
 * Scroll listener for the profile post list whose only job is to forward each scroll to the shared
 * CommentPopup, so an open popup moves with the list.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.CommentPopup;

class UserProfileScrollListener2 extends RecyclerView.OnScrollListener {

    final UserProfileClick activity;

    UserProfileScrollListener2(UserProfileClick activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        CommentPopup.getInstance().onScrolled(rv, dx, dy);
    }
}
