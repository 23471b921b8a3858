/*
 * Runs on a java.util.Timer thread and hands the work to a Handler. Each run posts a new
 * FeedBottomTextUpdater built from this task, so the update runs on the Handler's looper thread
 * with the stored holder, handler and post.
 */
package info.zalnozo.materials.adapter;

import android.os.Handler;

import app.core.data.model.Post;

import java.util.TimerTask;

class PlayerUpdateTask extends TimerTask {

  final Post feedItem;
  final Handler handler;
  final PublicAdapter.CellFeedViewHolderVideo video;

  PlayerUpdateTask(PublicAdapter.CellFeedViewHolderVideo video, Handler handler, Post feedItem) {
    this.video = video;
    this.handler = handler;
    this.feedItem = feedItem;
  }

  @Override
  public void run() {
    handler.post(new FeedBottomTextUpdater(this));
  }


}
