/*
 * Scroll listener for the public feed. On each scroll event it moves the shared comment popup
 * along with the list, records that the swipe hint was seen if it is showing, hides the slide hint
 * and calls loadProfile.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

import info.zalnozo.materials.view.CommentPopup;

class PublicScrollListener extends RecyclerView.OnScrollListener {

    final PublicActivity activity;

    PublicScrollListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        CommentPopup.getInstance().onScrolled(rv, dx, dy);
        if (activity.swipeMoreShown) {
            activity.preferences.setSwipeDisplayed(true);
        }
        activity.showSlideHint(false);
        activity.loadProfile();
    }
}
