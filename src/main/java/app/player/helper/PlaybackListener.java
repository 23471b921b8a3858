/*
 * Built-in listener for a PlayerHelper that runs before the added ones for each state message. It
 * keeps the screen on only while playing, and stores playback state in the container on pause and
 * on completion, keyed by the player's order.
 */
package app.player.helper;

import im.ene.toro.ToroPlayer;
import app.player.state.PlaybackInfo;

import im.ene.toro.widget.Container;

class PlaybackListener implements ToroPlayer.EventListener {
  final PlayerHelper helper;

  PlaybackListener(PlayerHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onCompleted() {
    PlayerHelper helper = this.helper;
    Container container = helper.container;
    if (container != null) {
      // On completion the shared SCRAP instance is saved instead of the player's current position.
      container.savePlaybackInfo(helper.player.getPlayerOrder(), PlaybackInfo.SCRAP);
    }
  }

  @Override
  public void onPaused() {
    // Screen-on is cleared before the container check, so it is released even when no container is
    // attached.
    this.helper.player.getPlayerView().setKeepScreenOn(false);
    PlayerHelper helper = this.helper;
    Container container = helper.container;
    if (container != null) {
      // Saving is skipped while the container is null, as between release and the next attach.
      container.savePlaybackInfo(helper.player.getPlayerOrder(), this.helper.player.getCurrentPlaybackInfo());
    }
  }

  @Override
  public void onPlaying() {
    // Playing keeps the screen on until a later pause turns it off.
    helper.player.getPlayerView().setKeepScreenOn(true);
  }

  @Override
  public void onBuffering() {
    // nothing to do
  }
}
