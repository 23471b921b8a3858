/*
 * Gesture callbacks for ActiveFriendsTouchListener's detector. Long presses are reported to the
 * item listener here. onSingleTapUp only returns true, so the detector's onTouchEvent yields true
 * and the touch listener reports the tap.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ActiveFriendsGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ActiveFriendsAdapter.ActiveFriendsTouchListener parent;
    final RecyclerView recyclerView;
    final ActiveFriendsAdapter.ActiveFriendsItemListener listener;

    ActiveFriendsGestureListener(ActiveFriendsAdapter.ActiveFriendsTouchListener touchListener, RecyclerView recyclerView, ActiveFriendsAdapter.ActiveFriendsItemListener itemListener) {
        this.parent = touchListener;
        this.recyclerView = recyclerView;
        this.listener = itemListener;
    }

    public void onLongPress(MotionEvent e) {
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Nothing is reported when the press lands outside any row or no item listener is set.
        if (!(child == null || this.listener == null)) {
            this.listener.onItemLongClick(child, this.recyclerView.getChildAdapterPosition(child));
        }
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
