/*
 * Shows one row per ChatRoom with its name, a circular avatar loaded by Picasso, the last message
 * or a file label, an unread badge and a formatted time. formatDate compares each time against a
 * static day-of-month string that the constructor sets and every instance shares.
 * RoomTouchListener sits on the recycler view and turns gestures recognized by its GestureDetector
 * into onItemClick calls on a RoomClickListener.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import app.core.data.model.ChatRoom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChatRoomsAdapter extends RecyclerView.Adapter<ChatRoomsAdapter.RoomViewHolder> {
    private Context context;
    private ArrayList<ChatRoom> rooms;
    /**
     * Day of month, as text, when the latest adapter was constructed. formatDate pads it to two
     * digits in place.
     */
    private static String today;

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, messageText, timeText, countText;
        ImageView profileImage;

        public RoomViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.name);
            messageText = (TextView) view.findViewById(R.id.message);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            countText = (TextView) view.findViewById(R.id.count);
            profileImage = (ImageView) view.findViewById(R.id.profilePic);
        }
    }

    public ChatRoomsAdapter(Context context, ArrayList<ChatRoom> rooms) {
        this.context = context;
        this.rooms = rooms;
        today = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_rooms_list_row, parent, false);

        return new RoomViewHolder(itemView);
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string. If its two-digit day matches today, only hh:mm a is
     * shown; other days add the day and a short month name. Example: today "9" becomes "09", and a
     * room time on day 09 shows only its clock time. Unparseable input prints the stack trace and
     * yields an empty string.
     */
    public static String formatDate(String dateStr) {
        String date = "";
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        today = today.length() < 2 ? "0" + today : today;
        try {
            Date tempDate = targetFormat.parse(dateStr);
            String s = new SimpleDateFormat("dd").format(tempDate);
            if (s.equals(today)) {
                targetFormat = new SimpleDateFormat("hh:mm a");
            } else {
                targetFormat = new SimpleDateFormat("dd LLL, hh:mm a");
            }
            date = targetFormat.format(tempDate);
            date = date.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, int position) {
        ChatRoom room = rooms.get(position);
        holder.nameText.setText(room.getName());
        com.squareup.picasso.RequestCreator request;
        CircleTransformation transformation;
        // An empty image URL loads the launcher drawable instead. Both branches resize to 120x120,
        // center-crop, use the launcher icon as placeholder and get the circle transformation.
        if (!room.getImageUrl().equals("")) {
            request = com.squareup.picasso.Picasso.with(context).load(room.getImageUrl());
            request.placeholder(R.drawable.ic_launcher);
            request.resize(120, 120);
            request.centerCrop();
            transformation = new CircleTransformation();
        } else {
            request = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher);
            request.placeholder(R.drawable.ic_launcher);
            request.resize(120, 120);
            request.centerCrop();
            transformation = new CircleTransformation();
        }
        request.transform(transformation);
        request.into(holder.profileImage);


        // An empty last message is shown as " File" with a leading file icon. The other branch
        // clears that icon, since a recycled row would otherwise keep it.
        if (room.getLastMessage().equals("")) {
            holder.messageText.setText(" File");
            holder.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.file,0,0,0);
        } else {
            holder.messageText.setText(room.getLastMessage());
            holder.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }

        // The badge shows the number only for positive counts. Hiding it for zero or less keeps a
        // recycled row from showing an old count.
        if (room.getUnreadCount() > 0) {
            holder.countText.setText(String.valueOf(room.getUnreadCount()));
            holder.countText.setVisibility(View.VISIBLE);
        } else {
            holder.countText.setVisibility(View.GONE);
        }
        holder.timeText.setText(formatDate(room.getTimestamp()));
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    public interface RoomClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class RoomTouchListener implements RecyclerView.OnItemTouchListener {
        private RoomClickListener listener;
        private GestureDetector gestureDetector;

        public RoomTouchListener(Context context, final RecyclerView rv, final RoomClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(this, rv, listener));
        }

        /**
         * Returns false, so the recycler view keeps handling scrolls itself. A click is reported
         * only when a child is under the touch, a listener exists and the gesture detector reports
         * the event handled. The position can be NO_POSITION for a row being removed.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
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
