/*
 * Fills the fields of a NearbyAdapter photo holder from its inflated row, looking each view up by
 * resource id, and nulls the same fields in unbind(). The holder constructor triggers the lookup
 * through ButterKnife.bind, so every id listed here must exist in the photo row layout with a
 * matching view class.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class NearbyAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; cleared in unbind().
   */
  private NearbyAdapter.CellFeedViewHolder target;

  public NearbyAdapter$CellFeedViewHolder_ViewBinding(NearbyAdapter.CellFeedViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // class, so a renamed layout id breaks holder creation at once.
    target.ivFeedCenter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
    target.ivFeedBottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
    target.btnComments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnComments, "field 'btnComments'", ImageButton.class);
    target.btnLike = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    target.btnMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // The plain View lookup checks only that the view exists.
    target.vBgLike = butterknife.internal.Utils.findRequiredView(source, R.id.vBgLike, "field 'vBgLike'");
    target.ivLike = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tsLikesCounter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
    target.profilePic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    target.Profileclick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.Profileclick, "field 'Profileclick'", RelativeLayout.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.group_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    // vImageRoot is read in bind() to reach resources for the plural like count.
    target.vImageRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
    target.like = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.comment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.CellFeedViewHolder target = this.target;
    // Calling unbind() twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the fields the constructor sets, so a field added there needs clearing here too.
    target.ivFeedCenter = null;
    target.ivFeedBottom = null;
    target.btnComments = null;
    target.btnLike = null;
    target.btnMore = null;
    target.vBgLike = null;
    target.ivLike = null;
    target.tsLikesCounter = null;
    target.profilePic = null;
    target.Profileclick = null;
    target.name = null;
    target.group_name = null;
    target.vImageRoot = null;
    target.like = null;
    target.comment = null;
  }
}
