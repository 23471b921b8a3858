/*
 * Fills the seven view fields of UserFeedAdapter.CellFeedViewHolder from a row layout when
 * ButterKnife.bind runs in that holder's constructor, and sets the same seven back to null on
 * unbind. An id missing from the layout fails here at construction, not later when bind() uses the
 * field.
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

import info.zalnozo.materials.R;

public class UserFeedAdapter$CellFeedViewHolder_ViewBinding
  implements Unbinder
{
  private UserFeedAdapter.CellFeedViewHolder target;
  
  public UserFeedAdapter$CellFeedViewHolder_ViewBinding(UserFeedAdapter.CellFeedViewHolder holder, View view)
  {
    this.target = holder;
    // Every lookup is required. A missing id, or a view of a different class, throws
    // IllegalStateException naming the field.
    holder.ivFeedCenter = Utils.findRequiredViewAsType(view, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
    holder.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    holder.tsLikesCounter = Utils.findRequiredViewAsType(view, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
    holder.tsSeenCounter = Utils.findRequiredViewAsType(view, R.id.tsSeenCounter, "field 'tsSeenCounter'", TextSwitcher.class);
    holder.tsCommentCounter = Utils.findRequiredViewAsType(view, R.id.tsCommentCounter, "field 'tsCommentCounter'", TextSwitcher.class);
    holder.group_name = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'group_name'", TextView.class);
    holder.vImageRoot = Utils.findRequiredViewAsType(view, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
  }
  
  public void unbind()
  {
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    UserFeedAdapter.CellFeedViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    holder.ivFeedCenter = null;
    holder.btnMore = null;
    holder.tsLikesCounter = null;
    holder.tsSeenCounter = null;
    holder.tsCommentCounter = null;
    holder.group_name = null;
    holder.vImageRoot = null;
  }
}
