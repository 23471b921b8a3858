/*
 * Handles a tap on a chat message. In the chat screen's selection mode, it marks the message
 * selected, highlights the row and swaps the regular toolbar for the selection toolbar. Otherwise,
 * image and document messages go to the adapter's listener with their media URL.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.ChatMessage;
import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.FriendsChatActivity;

class MessageSelectClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final int position;
    final View view;
    final ChatMessage item;

    MessageSelectClickListener(ChatAdapter chatAdapter, int i, View view2, ChatMessage chatMessage) {
        this.adapter = chatAdapter;
        this.position = i;
        this.view = view2;
        this.item = chatMessage;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view2) {
        // The selection path reads messages at the position given at construction, while the media
        // path uses the item captured then.
        if (FriendsChatActivity.selectionMode) {
            ((ChatMessage) this.adapter.messages.get(this.position)).setSelected(true);
            this.view.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.style_color_accent_light));
            this.adapter.regularToolbar.setVisibility(8);
            this.adapter.selectedToolbar.setVisibility(0);
            FriendsChatActivity.selectionMode = true;
        } else if (this.item.getContentType().equals("image") || this.item.getContentType().equals("doc")) {
            this.adapter.listener.onMessageAction(view2, this.item.getMediaUrl(), "80000000");
        }
    }
}
