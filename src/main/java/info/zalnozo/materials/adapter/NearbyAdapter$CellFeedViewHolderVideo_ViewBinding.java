/*
 * Connects a NearbyAdapter video holder to its inflated row. The constructor finds each view by
 * resource id under the given root and stores it in the matching holder field, and unbind() clears
 * every one of those fields again. Each binding object can be unbound once.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class NearbyAdapter$CellFeedViewHolderVideo_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind() sets this to null, and that null is how a second unbind is
   * detected.
   */
  private NearbyAdapter.CellFeedViewHolderVideo target;

  public NearbyAdapter$CellFeedViewHolderVideo_ViewBinding(NearbyAdapter.CellFeedViewHolderVideo target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view is not of the
    // given class; the quoted field name is what that failure reports.
    target.playerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.Profileclick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.Profileclick, "field 'Profileclick'", RelativeLayout.class);
    target.ivFeedBottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
    target.btnComments = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnComments, "field 'btnComments'", ImageButton.class);
    target.btnLike = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    target.btnMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // vBgLike needs no cast because its field is a plain View, so only its presence is checked.
    target.vBgLike = butterknife.internal.Utils.findRequiredView(source, R.id.vBgLike, "field 'vBgLike'");
    target.ivLike = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tsLikesCounter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
    target.profilePic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.group_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    target.thumpnail_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.thumpnail_image, "field 'thumpnail_image'", ImageView.class);
    target.fullscreen = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    target.like = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.comment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.seen_text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seen_text, "field 'seen_text'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.CellFeedViewHolderVideo target = this.target;
    // A second call throws rather than quietly clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the holder before the fields are cleared, so the guard above trips on
    // any later call.
    this.target = null;

    // Nulling each reference leaves the holder pointing at none of the row's views after
    // unbinding.
    target.playerView = null;
    target.Profileclick = null;
    target.ivFeedBottom = null;
    target.btnComments = null;
    target.btnLike = null;
    target.btnMore = null;
    target.vBgLike = null;
    target.ivLike = null;
    target.tsLikesCounter = null;
    target.profilePic = null;
    target.name = null;
    target.group_name = null;
    target.thumpnail_image = null;
    target.fullscreen = null;
    target.like = null;
    target.comment = null;
    target.seen_text = null;
  }
}
