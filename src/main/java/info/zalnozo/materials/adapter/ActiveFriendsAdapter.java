/*
 * Lists friends in a RecyclerView, showing each one's name and then either a count view or a
 * timestamp, chosen by idle time. Rows are inflated from one layout and bound by position from the
 * list passed in. Taps and long presses are handled outside the adapter.
 * ActiveFriendsTouchListener is added to the RecyclerView and feeds touch events to a
 * GestureDetector. The detector's gesture listener reports long presses, and the touch listener
 * reports single taps. Both go to the same ActiveFriendsItemListener with the row's view and
 * adapter position.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.data.model.Friend;
import info.zalnozo.materials.R;

import java.util.ArrayList;
import java.util.Calendar;

public class ActiveFriendsAdapter extends RecyclerView.Adapter<ActiveFriendsAdapter.ActiveFriendsViewHolder> {

    private static String dayOfMonth;
    private Context context;
    private ArrayList<Friend> friends;


    public ActiveFriendsAdapter(Context context, ArrayList<Friend> friends) {
        this.context = context;
        // The list reference is kept, not copied, so getItemCount and binding read it as it is at
        // call time; whoever changes the list must notify the adapter.
        this.friends = friends;

        Calendar cal = Calendar.getInstance();
        // Being static, the value is shared by all instances and rewritten by each new adapter,
        // e.g. "7" on the seventh day of the month.
        dayOfMonth = String.valueOf(cal.get(Calendar.DATE));
    }


    @Override
    public void onBindViewHolder(ActiveFriendsViewHolder holder, int position) {
        // Bind shows the chosen view and hides the other one. Holders are also kept out of
        // recycling.
        holder.setIsRecyclable(false);
        Friend friend = friends.get(position);

        holder.nameView.setText(friend.getName());
        // Idle times below 120 show the count view and hide the timestamp; 120 and above show the
        // friend's timestamp text instead, e.g. 119 takes the first branch and 120 the second. The
        // count view's text is not set here, so it shows whatever the inflated layout gives it.
        if (friend.getIdleTime() < 120) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.timestampView.setVisibility(View.GONE);

        } else {
            holder.timestampView.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.GONE);
            holder.timestampView.setText(friend.getTimestamp());
        }



    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public ActiveFriendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the row's layout params while
        // leaving it to the RecyclerView to add the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.active_friends_list_row, parent, false);

        return new ActiveFriendsViewHolder(itemView);
    }

    public class ActiveFriendsViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, messageView, timestampView, countView;

        public ActiveFriendsViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            messageView = (TextView) view.findViewById(R.id.message);
            timestampView = (TextView) view.findViewById(R.id.timestamp);
            countView = (TextView) view.findViewById(R.id.count);
        }
    }

    /**
     * The position passed comes from getChildAdapterPosition and is RecyclerView.NO_POSITION (-1)
     * when the row has no bound adapter item.
     */
    public interface ActiveFriendsItemListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

    public static class ActiveFriendsTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ActiveFriendsItemListener listener;

        public ActiveFriendsTouchListener(Context context, RecyclerView recyclerView, ActiveFriendsItemListener listener) {
            this.listener = listener;
            // The same item listener goes to the gesture listener, which calls onItemLongClick,
            // while this class calls onItemClick.
            gestureDetector = new GestureDetector(context, new ActiveFriendsGestureListener(this, recyclerView, listener));
        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The result is null when the touch falls between or outside rows, and then nothing is
            // reported.
            View v = rv.findChildViewUnder(e.getX(), e.getY());

            // Because of the && order, the detector is fed only while a row is under the touch and
            // a listener is set. It returns true on the up event of a single tap, because
            // ActiveFriendsGestureListener.onSingleTapUp returns true.
            if (v != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(v, rv.getChildAdapterPosition(v));
            }
            // Returning false never intercepts, so scrolling and the rows' own touch handling
            // carry on, and onTouchEvent below is not called for these gestures.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }


        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }


    }


}
