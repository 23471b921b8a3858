package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.ChatMessage;
import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.FriendsChatActivity;

/**
 * A long press enters chat selection mode.
 */
class FriendsChatLongClickListener implements View.OnLongClickListener {
    final ChatAdapter outer;
    final ChatAdapter.ChatViewHolder holder;
    final View view;

    FriendsChatLongClickListener(ChatAdapter chatAdapter, ChatAdapter.ChatViewHolder viewHolder, View view) {
        this.outer = chatAdapter;
        this.holder = viewHolder;
        this.view = view;
    }

    /**
     * Marks the message, highlights the row, swaps toolbars, then sets the static selection flag.
     * Returning true consumes the press, so no click follows. A row with no position is ignored and false is returned.
     */
    public boolean onLongClick(View v) {
        int position = this.holder.getAdapterPosition();
        if (position < 0) {
            return false;
        }
        ((ChatMessage) this.outer.messages.get(position)).setSelected(Boolean.valueOf(true));
        this.view.setBackgroundColor(outer.context.getResources().getColor(R.color.style_color_accent_light));

        outer.regularToolbar.setVisibility(View.GONE);
        outer.selectedToolbar.setVisibility(View.VISIBLE);
        FriendsChatActivity.selectionMode = true;
        return true;
    }
}
