/*
 * Stand-in for ExoPlayerViewHelper from Toro's ExoPlayer extension (im.ene.toro:toro-ext-exoplayer),
 * which is not served here. It plays one media Uri in a ToroPlayer's PlayerView with the served
 * ExoPlayer (SimpleExoPlayer), starting from the PlaybackInfo the Container hands over. It extends
 * the project's own app.player.helper.PlayerHelper (Toro's helper base under the project's name),
 * so playing, pausing and completion reach the helper's listeners, which keep the screen on and
 * save the position in the Container.
 */
package im.ene.toro.exoplayer;

import android.net.Uri;

import app.player.helper.PlayerHelper;
import app.player.state.PlaybackInfo;
import app.player.state.VolumeInfo;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayerViewHelper extends PlayerHelper {

    private final Uri uri;
    private final PlayerView playerView;
    private final List<Playable.EventListener> eventListeners = new ArrayList<>();
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            postState();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            postState();
        }
    };
    private SimpleExoPlayer exoPlayer;
    private float volume = 1f;

    /**
     * player.getPlayerView() must be an ExoPlayer PlayerView.
     */
    public ExoPlayerViewHelper(ToroPlayer player, Uri uri) {
        super(player);
        this.uri = uri;
        this.playerView = (PlayerView) player.getPlayerView();
    }

    /**
     * Builds the ExoPlayer on first use, then seeks to the info's window and position when it
     * has one.
     */
    @Override
    protected void applyInfo(PlaybackInfo info) {
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(playerView.getContext()).build();
            exoPlayer.addListener(stateListener);
            for (Playable.EventListener listener : eventListeners) {
                addTo(exoPlayer, listener);
            }
            exoPlayer.setVolume(volume);
            exoPlayer.setMediaItem(MediaItem.fromUri(uri));
            playerView.setPlayer(exoPlayer);
            exoPlayer.prepare();
        }
        if (info != null && info.getWindow() >= 0) {
            exoPlayer.seekTo(info.getWindow(), Math.max(0L, info.getPosition()));
        }
    }

    public void play() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (exoPlayer != null) {
            exoPlayer.setVolume(volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Where playback stands now; a fresh PlaybackInfo before the player exists.
     */
    public PlaybackInfo getLatestPlaybackInfo() {
        if (exoPlayer == null) {
            return new PlaybackInfo();
        }
        return new PlaybackInfo(exoPlayer.getCurrentWindowIndex(), Math.max(0L, exoPlayer.getCurrentPosition()),
                new VolumeInfo(volume == 0f, volume));
    }

    /**
     * The listener gets every ExoPlayer callback from now on; adding one twice has no effect.
     */
    public void addEventListener(Playable.EventListener listener) {
        if (listener == null || eventListeners.contains(listener)) {
            return;
        }
        eventListeners.add(listener);
        if (exoPlayer != null) {
            addTo(exoPlayer, listener);
        }
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            playerView.setPlayer(null);
            exoPlayer.release();
            exoPlayer = null;
        }
        eventListeners.clear();
        super.release();
    }

    @SuppressWarnings("deprecation")
    private static void addTo(SimpleExoPlayer player, Playable.EventListener listener) {
        player.addListener((Player.EventListener) listener);
        player.addVideoListener(listener);
        player.addTextOutput(listener);
        player.addMetadataOutput(listener);
    }

    /**
     * Buffering (2), ready (3) and ended (4) go to the helper's listeners with the current
     * playWhenReady.
     */
    private void postState() {
        if (exoPlayer == null) {
            return;
        }
        int state = exoPlayer.getPlaybackState();
        if (state >= Player.STATE_BUFFERING && state <= Player.STATE_ENDED) {
            postMessage(exoPlayer.getPlayWhenReady(), state);
        }
    }
}
