/*
 * Runs on the main looper and fans each posted playback message out to the helper's built-in
 * PlaybackListener first, then to each listener in its set. The message's obj carries the
 * playWhenReady flag that postMessage boxed into it.
 */
package app.player.helper;

import android.os.Handler;
import android.os.Message;

import im.ene.toro.ToroPlayer;

class MessageCallback implements Handler.Callback {
  final PlayerHelper helper;

  MessageCallback(PlayerHelper helper) {
    this.helper = helper;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // obj must be a Boolean, which postMessage always supplies; unboxing a null obj would throw.
    boolean playWhenReady = (boolean) msg.obj;

    // message codes are posted through PlayerHelper.postMessage; other codes are ignored
    switch (msg.what) {
      case 3:
        // The same flag picks onPlaying or onPaused for the built-in listener and for every added
        // one.
        if (playWhenReady) {
          helper.listener.onPlaying();
        } else {
          helper.listener.onPaused();
        }
        for (ToroPlayer.EventListener listener : helper.listeners) {
          if (playWhenReady) {
            listener.onPlaying();
          } else {
            listener.onPaused();
          }
        }
        break;
      case 2:
        helper.listener.onBuffering();
        for (ToroPlayer.EventListener listener : helper.listeners) {
          listener.onBuffering();
        }
        break;
      case 4:
        helper.listener.onCompleted();
        for (ToroPlayer.EventListener listener : helper.listeners) {
          listener.onCompleted();
        }
        break;
    }

    // Returning true tells the Handler the message was handled, so its own handleMessage is not
    // called.
    return true;
  }
}
