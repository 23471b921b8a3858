/*
 * Assigns the fourteen view fields of UserVideoAdapter$CellFeedViewHolder by id from a row, and
 * nulls all fourteen on unbind. The holder has exactly these fourteen fields, so all of them are
 * set once the constructor returns. Any id missing from the layout, or mapped to a view of the
 * wrong class, throws IllegalStateException during construction, leaving earlier fields assigned
 * and later ones null.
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

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class UserVideoAdapter$CellFeedViewHolder_ViewBinding
  implements Unbinder
{
  private UserVideoAdapter$CellFeedViewHolder target;
  
  public UserVideoAdapter$CellFeedViewHolder_ViewBinding(UserVideoAdapter$CellFeedViewHolder holder, View view)
  {
    this.target = holder;
    holder.ivFeedCenter = Utils.findRequiredViewAsType(view, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
    // Cast to TextView, so the view under ivFeedBottom must be a TextView or a subclass of it.
    holder.ivFeedBottom = Utils.findRequiredViewAsType(view, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
    holder.btnComments = Utils.findRequiredViewAsType(view, R.id.btnComments, "field 'btnComments'", ImageButton.class);
    holder.btnLike = Utils.findRequiredViewAsType(view, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    holder.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // vBgLike is fetched without a cast, so it may be any View.
    holder.vBgLike = Utils.findRequiredView(view, R.id.vBgLike, "field 'vBgLike'");
    holder.ivLike = Utils.findRequiredViewAsType(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
    holder.tsLikesCounter = Utils.findRequiredViewAsType(view, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
    // Requires CircleImageView; a plain ImageView under this id fails the type check.
    holder.profilePic = Utils.findRequiredViewAsType(view, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    holder.group_name = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'group_name'", TextView.class);
    holder.vImageRoot = Utils.findRequiredViewAsType(view, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
    holder.like = Utils.findRequiredViewAsType(view, R.id.like, "field 'like'", TextView.class);
    holder.comment = Utils.findRequiredViewAsType(view, R.id.comment, "field 'comment'", TextView.class);
  }
  
  public void unbind()
  {
    UserVideoAdapter$CellFeedViewHolder holder = this.target;
    // unbind works only once: after target has been cleared, the null check rejects any repeat
    // call.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    holder.ivFeedCenter = null;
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
    holder.vImageRoot = null;
    holder.like = null;
    holder.comment = null;
  }
}
