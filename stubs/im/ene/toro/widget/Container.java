/*
 * Stand-in for Toro's Container (im.ene.toro:toro), which is not served here. It is a RecyclerView
 * that drives the ToroPlayer holders it shows: whenever the list settles (after layout, when
 * scrolling stops, when a row comes or goes), each attached player whose wantsToPlay() holds is
 * initialized with its saved PlaybackInfo and played, and every other one is paused with its
 * position saved. A row that leaves the list is paused, its position saved, and released.
 * Positions are kept per item key (CacheManager) or per order when no CacheManager is set.
 */
package im.ene.toro.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import app.player.state.PlaybackInfo;

import im.ene.toro.CacheManager;
import im.ene.toro.ToroPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Container extends RecyclerView {

    private final List<ToroPlayer> attached = new ArrayList<>();
    private final Set<ToroPlayer> initialized = new HashSet<>();
    private final Map<Object, PlaybackInfo> playbackInfos = new HashMap<>();
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            dispatchUpdate();
        }
    };
    private CacheManager cacheManager;

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCacheManager(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    /**
     * Keeps info for the item at order; a later initialize of that item starts from it.
     */
    public void savePlaybackInfo(int order, PlaybackInfo info) {
        if (order < 0 || info == null) {
            return;
        }
        Object key = keyFor(order);
        if (key != null) {
            playbackInfos.put(key, info);
        }
    }

    /**
     * The info saved for the item at order, or a fresh one (start of the media).
     */
    public PlaybackInfo getPlaybackInfo(int order) {
        Object key = order < 0 ? null : keyFor(order);
        PlaybackInfo info = key == null ? null : playbackInfos.get(key);
        return info == null || info == PlaybackInfo.SCRAP ? new PlaybackInfo() : info;
    }

    /**
     * null when the adapter has no item at order any more (its list changed), and then nothing is
     * kept for it.
     */
    private Object keyFor(int order) {
        if (cacheManager == null) {
            return Integer.valueOf(order);
        }
        try {
            return cacheManager.getKeyForOrder(order);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer && !attached.contains(holder)) {
            attached.add((ToroPlayer) holder);
            scheduleUpdate();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        ViewHolder holder = getChildViewHolder(child);
        if (holder instanceof ToroPlayer) {
            ToroPlayer player = (ToroPlayer) holder;
            attached.remove(player);
            if (initialized.remove(player)) {
                savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
                player.pause();
                player.release();
            }
            scheduleUpdate();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            scheduleUpdate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scheduleUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updateRunnable);
        for (ToroPlayer player : new ArrayList<>(initialized)) {
            savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
            player.pause();
            player.release();
        }
        initialized.clear();
        attached.clear();
        super.onDetachedFromWindow();
    }

    private void scheduleUpdate() {
        removeCallbacks(updateRunnable);
        post(updateRunnable);
    }

    /**
     * Plays the attached players that want to play and pauses the rest. Does nothing while the
     * list scrolls; the update runs again when it stops.
     */
    void dispatchUpdate() {
        if (getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        for (ToroPlayer player : new ArrayList<>(attached)) {
            if (player.wantsToPlay()) {
                if (initialized.add(player)) {
                    player.initialize(this, getPlaybackInfo(player.getPlayerOrder()));
                }
                if (!player.isPlaying()) {
                    player.play();
                }
            } else if (initialized.contains(player) && player.isPlaying()) {
                savePlaybackInfo(player.getPlayerOrder(), player.getCurrentPlaybackInfo());
                player.pause();
            }
        }
    }
}
