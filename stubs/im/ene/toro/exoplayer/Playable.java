/*
 * Stand-in for Playable from Toro's ExoPlayer extension (im.ene.toro:toro-ext-exoplayer), which
 * is not served here. Only its EventListener is used: one listener that receives every ExoPlayer
 * callback (player events, video size and first frame, subtitles and metadata), handed to
 * ExoPlayerViewHelper.addEventListener.
 */
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoListener;

public interface Playable {

    interface EventListener extends Player.EventListener, VideoListener, TextOutput, MetadataOutput {
    }
}
