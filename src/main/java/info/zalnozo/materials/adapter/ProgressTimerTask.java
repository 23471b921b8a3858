/*
 * Runs on the Timer's background thread and only posts a CaptionUpdater to the handler. That
 * updater gets this task, and with it the holder and post, and runs on the handler's thread
 * instead of the timer's.
 */
package info.zalnozo.materials.adapter;

import android.os.Handler;

import app.core.data.model.Post;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

    final PublicAdapter.CellFeedViewHolder holder;
    final Handler handler;
    final Post feedItem;

    ProgressTimerTask(PublicAdapter.CellFeedViewHolder holder, Handler handler, Post feedItem) {
        this.holder = holder;
        this.handler = handler;
        this.feedItem = feedItem;
    }

    @Override
    public void run() {
        handler.post(new CaptionUpdater(this));
    }
}
