/*
 * Plays a chat message's audio when its card is tapped. The card is tinted audio_light and
 * disabled, any earlier player on the holder is released, and a new MediaPlayer plays the
 * message's media URL. AudioCompletionListener undoes the card changes when playback ends, or
 * right away from the catch block when playback fails.
 */
package info.zalnozo.materials.adapter;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.core.data.model.ChatMessage;
import info.zalnozo.materials.R;

class AudioPlayClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;
    final ChatMessage item;

    AudioPlayClickListener(ChatAdapter chatAdapter, RecyclerView.ViewHolder xVar, ChatMessage chatMessage) {
        this.adapter = chatAdapter;
        this.viewHolder = xVar;
        this.item = chatMessage;
    }

    @Override
    public void onClick(View v) {
        ((ChatAdapter.ChatViewHolder) this.viewHolder).audioCard.setBackgroundTintList(this.adapter.context.getResources().getColorStateList(R.color.audio_light));
        ((ChatAdapter.ChatViewHolder) this.viewHolder).audioCard.setEnabled(false);
        String url = this.item.getMediaUrl();
        // The holder keeps one player at a time; releasing the old one first frees it before the
        // field is overwritten.
        if (((ChatAdapter.ChatViewHolder) this.viewHolder).player != null) {
            ((ChatAdapter.ChatViewHolder) this.viewHolder).player.release();
        }
        ((ChatAdapter.ChatViewHolder) this.viewHolder).player = new MediaPlayer();
        ((ChatAdapter.ChatViewHolder) this.viewHolder).player.setAudioStreamType(3);
        // prepare() returns only once the source is ready, so start() can follow it directly in
        // the same block.
        try {
            ((ChatAdapter.ChatViewHolder) this.viewHolder).player.setDataSource(url);
            ((ChatAdapter.ChatViewHolder) this.viewHolder).player.prepare();
            ((ChatAdapter.ChatViewHolder) this.viewHolder).player.start();
        } catch (Exception e) {
            // Failures are printed. If preparing fails, no completion arrives, so the card is
            // restored here as on completion.
            e.printStackTrace();
            new AudioCompletionListener(this).onCompletion(((ChatAdapter.ChatViewHolder) this.viewHolder).player);
        }
        ((ChatAdapter.ChatViewHolder) this.viewHolder).player.setOnCompletionListener(new AudioCompletionListener(this));
    }
}
