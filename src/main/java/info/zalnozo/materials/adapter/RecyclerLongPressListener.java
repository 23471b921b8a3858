/*
 * Gesture callbacks for the chat room list: a long press is mapped to the row under the finger and
 * reported, with that row's adapter position, to the room click listener.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
    final ChatRoomsAdapter.RoomTouchListener owner;
    final RecyclerView recyclerView;
    final ChatRoomsAdapter.RoomClickListener longPressListener;

    RecyclerLongPressListener(ChatRoomsAdapter.RoomTouchListener owner, RecyclerView recyclerView, ChatRoomsAdapter.RoomClickListener longPressListener) {
        super();
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.longPressListener = longPressListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true marks a single tap as handled, so GestureDetector.onTouchEvent returns
        // true for the touch that produced it.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Nothing is reported when the press lands outside any row or no listener was given.
        if (child != null && longPressListener != null) {
            longPressListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
