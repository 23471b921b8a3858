/*
 * Declares the fields of a holder that implements ToroPlayer: player view, thumbnail, fullscreen
 * icon, counters, buttons and text views. All of them are assigned by
 * UserVideoAdapter$CellFeedViewHolderVideo_ViewBinding. None of the ToroPlayer methods returns
 * normally; each throws RuntimeException, so a Toro Container that calls initialize, play or
 * getPlayerOrder on this holder fails at that call.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.ToroPlayer;
import app.player.state.PlaybackInfo;
import im.ene.toro.widget.Container;

public class UserVideoAdapter$CellFeedViewHolderVideo
  extends RecyclerView.ViewHolder
  implements ToroPlayer
{
  ImageButton btnComments;
  ImageButton btnLike;
  ImageButton btnMore;
  TextView comment;
  ImageView fullscreen;
  TextView group_name;
  TextView ivFeedBottom;
  ImageView ivLike;
  TextView like;
  TextView name;
  PlayerView playerView;
  CircleImageView profilePic;
  TextView seen_text;
  ImageView thumpnail_image;
  TextSwitcher tsLikesCounter;
  View vBgLike;
  
  protected UserVideoAdapter$CellFeedViewHolderVideo()
  {
    super(null);
  }
  
  /**
   * release, like every method below, throws instead of freeing a player, so no playback resources
   * are held here.
   */
  public void release()
  {
    throw new RuntimeException("Stub!");
  }
  
  public void initialize(Container paramContainer, PlaybackInfo paramPlaybackInfo)
  {
    throw new RuntimeException("Stub!");
  }
  
  public void play()
  {
    throw new RuntimeException("Stub!");
  }
  
  public View getPlayerView()
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean wantsToPlay()
  {
    throw new RuntimeException("Stub!");
  }
  
  public PlaybackInfo getCurrentPlaybackInfo()
  {
    throw new RuntimeException("Stub!");
  }
  
  public int getPlayerOrder()
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean isPlaying()
  {
    throw new RuntimeException("Stub!");
  }
  
  public void pause()
  {
    throw new RuntimeException("Stub!");
  }
}
