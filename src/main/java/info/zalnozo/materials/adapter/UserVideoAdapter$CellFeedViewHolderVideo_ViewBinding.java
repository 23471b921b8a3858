/*
 * Binds the sixteen view fields of UserVideoAdapter$CellFeedViewHolderVideo to views in an
 * inflated row by id. On unbind it nulls the same sixteen fields and drops the holder. ButterKnife
 * locates this class by the holder's class name plus "_ViewBinding". Every lookup is required, so
 * the layout must contain every id listed. Construction fails at the first absent or wrongly typed
 * view, leaving earlier fields set and later ones null.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class UserVideoAdapter$CellFeedViewHolderVideo_ViewBinding
  implements Unbinder
{
  /**
   * Null once unbind has run.
   */
  private UserVideoAdapter$CellFeedViewHolderVideo target;
  
  public UserVideoAdapter$CellFeedViewHolderVideo_ViewBinding(UserVideoAdapter$CellFeedViewHolderVideo holder, View view)
  {
    this.target = holder;
    holder.playerView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
    // ivFeedBottom is cast to TextView, so the layout must use a TextView or a subclass of it for
    // that id.
    holder.ivFeedBottom = Utils.findRequiredViewAsType(view, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
    holder.btnComments = Utils.findRequiredViewAsType(view, R.id.btnComments, "field 'btnComments'", ImageButton.class);
    holder.btnLike = Utils.findRequiredViewAsType(view, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    holder.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // vBgLike is fetched by findRequiredView without a type, so any View class satisfies it.
    holder.vBgLike = Utils.findRequiredView(view, R.id.vBgLike, "field 'vBgLike'");
    holder.ivLike = Utils.findRequiredViewAsType(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    holder.tsLikesCounter = Utils.findRequiredViewAsType(view, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
    // The lookup checks for CircleImageView, so a plain ImageView under profilePic fails the type
    // check.
    holder.profilePic = Utils.findRequiredViewAsType(view, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    holder.group_name = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'group_name'", TextView.class);
    holder.thumpnail_image = Utils.findRequiredViewAsType(view, R.id.thumpnail_image, "field 'thumpnail_image'", ImageView.class);
    holder.fullscreen = Utils.findRequiredViewAsType(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    holder.like = Utils.findRequiredViewAsType(view, R.id.like, "field 'like'", TextView.class);
    holder.comment = Utils.findRequiredViewAsType(view, R.id.comment, "field 'comment'", TextView.class);
    holder.seen_text = Utils.findRequiredViewAsType(view, R.id.seen_text, "field 'seen_text'", TextView.class);
  }
  
  public void unbind()
  {
    UserVideoAdapter$CellFeedViewHolderVideo holder = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so the check above trips on any repeat call.
    this.target = null;
    holder.playerView = null;
    holder.ivFeedBottom = null;
    holder.btnComments = null;
    holder.btnLike = null;
    holder.btnMore = null;
    holder.vBgLike = null;
    holder.ivLike = null;
    holder.tsLikesCounter = null;
    holder.profilePic = null;
    holder.name = null;
    holder.group_name = null;
    holder.thumpnail_image = null;
    holder.fullscreen = null;
    holder.like = null;
    holder.comment = null;
    holder.seen_text = null;
  }
}
