/*
 * Restores a chat audio card when playback ends by re-enabling it and tinting it audio_dark again.
 * This reverses what AudioPlayClickListener does at the start of playback, and that class also
 * calls it directly when playback cannot start.
 */
package info.zalnozo.materials.adapter;

import android.media.MediaPlayer;

import info.zalnozo.materials.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayClickListener owner;

    AudioCompletionListener(AudioPlayClickListener audioPlayClickListener) {
        this.owner = audioPlayClickListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ((ChatAdapter.ChatViewHolder) this.owner.viewHolder).audioCard.setEnabled(true);
        ((ChatAdapter.ChatViewHolder) this.owner.viewHolder).audioCard.setBackgroundTintList(this.owner.adapter.context.getResources().getColorStateList(R.color.audio_dark));
    }
}
