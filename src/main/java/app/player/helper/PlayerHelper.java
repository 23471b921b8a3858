/*
 * A subclass reports state changes with postMessage from any thread; the handler delivers them on
 * the main thread to MessageCallback, which calls the built-in listener and then the listener set.
 * attach must come before state can be saved, because PlaybackListener skips saving while the
 * container is null. release drops pending messages and the container.
 */
package app.player.helper;

import android.os.Handler;
import android.os.Looper;

import im.ene.toro.ToroPlayer;
import app.player.state.PlaybackInfo;

import im.ene.toro.widget.Container;

import java.util.HashSet;

/**
 * Base helper for a {@link ToroPlayer}: posts playback state messages to the main thread
 * and forwards them to its listeners.
 */
public abstract class PlayerHelper {

    protected final ToroPlayer player;

    protected Container container;

    /**
     * Bound to the main looper so listener callbacks and view calls such as setKeepScreenOn run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(this));

    /**
     * As a HashSet, a listener added twice is called once, and calls come in no set order.
     */
    final HashSet<ToroPlayer.EventListener> listeners = new HashSet<>();
    final ToroPlayer.EventListener listener = new PlaybackListener(this);

    public PlayerHelper(ToroPlayer player) {
        this.player = player;
    }

    public void release() {
        // A null token removes every pending callback and message, so no queued state reaches
        // listeners after release.
        handler.removeCallbacksAndMessages(null);
        this.container = null;
    }

    protected abstract void applyInfo(PlaybackInfo info);

    public void attach(Container container, PlaybackInfo initialInfo) {
        this.container = container;
        // The container is set before applyInfo runs, so a subclass can use it there.
        applyInfo(initialInfo);
    }

    protected final void postMessage(boolean playWhenReady, int which) {
        // The boolean is autoboxed into obj, and which becomes the message code.
        handler.obtainMessage(which, playWhenReady).sendToTarget();
    }

    @Override
    public String toString() {
        return "ToroLib:Helper{" +
                "player=" + player +
                ", container=" + container +
                '}';
    }
}
