/*
 * Stand-in for Toro's ToroPlayer (im.ene.toro:toro), which is not served here. It is the player
 * interface a Container drives: the Container initializes a player, plays it while wantsToPlay()
 * holds, pauses it otherwise, and releases it when its view leaves the list. Only the members the
 * app's callers use are here. The project's own app.player.helper.PlayerHelper takes this type.
 */
package im.ene.toro;

import android.view.View;

import app.player.state.PlaybackInfo;

import im.ene.toro.widget.Container;

public interface ToroPlayer {

    View getPlayerView();

    PlaybackInfo getCurrentPlaybackInfo();

    void initialize(Container container, PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    int getPlayerOrder();

    /**
     * Playback state callbacks that a player helper sends on the main thread.
     */
    interface EventListener {

        void onBuffering();

        void onPlaying();

        void onPaused();

        void onCompleted();
    }
}
