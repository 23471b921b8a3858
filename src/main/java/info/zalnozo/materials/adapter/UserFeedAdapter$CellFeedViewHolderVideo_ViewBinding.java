/*
 * Assigns the nine view fields of UserFeedAdapter.CellFeedViewHolderVideo from an inflated row,
 * and sets them back to null on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's binary name plus "_ViewBinding", so renaming either class breaks the
 * lookup. The constructor must finish before the adapter's bind() touches any of these fields.
 * unbind may run only once per instance.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import info.zalnozo.materials.R;

public class UserFeedAdapter$CellFeedViewHolderVideo_ViewBinding
  implements Unbinder
{
  /**
   * The holder whose fields are assigned; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private UserFeedAdapter.CellFeedViewHolderVideo target;
  
  public UserFeedAdapter$CellFeedViewHolderVideo_ViewBinding(UserFeedAdapter.CellFeedViewHolderVideo holder, View view)
  {
    this.target = holder;
    // findRequiredViewAsType throws IllegalStateException if the layout lacks this id or the view
    // is not of the given class. The message names the field from the description string, and any
    // fields after the failing one stay unassigned.
    holder.playerView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
    holder.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    holder.tsLikesCounter = Utils.findRequiredViewAsType(view, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
    holder.tsSeenCounter = Utils.findRequiredViewAsType(view, R.id.tsSeenCounter, "field 'tsSeenCounter'", TextSwitcher.class);
    holder.tsCommentCounter = Utils.findRequiredViewAsType(view, R.id.tsCommentCounter, "field 'tsCommentCounter'", TextSwitcher.class);
    holder.group_name = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'group_name'", TextView.class);
    holder.vImageRoot = Utils.findRequiredViewAsType(view, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
    holder.thumpnail_image = Utils.findRequiredViewAsType(view, R.id.thumpnail_image, "field 'thumpnail_image'", ImageView.class);
    holder.fullscreen = Utils.findRequiredViewAsType(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
  }
  
  public void unbind()
  {
    UserFeedAdapter.CellFeedViewHolderVideo holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind throw, instead of nulling the
    // fields a second time.
    this.target = null;
    holder.playerView = null;
    holder.btnMore = null;
    holder.tsLikesCounter = null;
    holder.tsSeenCounter = null;
    holder.tsCommentCounter = null;
    holder.group_name = null;
    holder.vImageRoot = null;
    holder.thumpnail_image = null;
    holder.fullscreen = null;
  }
}
