/*
 * Binds the views of the photo row the same way for a PublicAdapter.CellFeedViewHolder: the
 * constructor looks up all eighteen ids under the row's root and assigns each to its field, and
 * unbind sets them back to null. A missing id, or a view of an unexpected class, stops the
 * holder's construction with the field's name in the message. Unlike the video row, this row binds
 * ivFeedCenter, imageView and vImageRoot, and it binds profilePic as a plain ImageView.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class PublicAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind relies on this.
   */
  private PublicAdapter.CellFeedViewHolder target;

  public PublicAdapter$CellFeedViewHolder_ViewBinding(PublicAdapter.CellFeedViewHolder target,
      View source) {
    this.target = target;

    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    // ivFeedCenter carries the photo and receives the adapter's click and long-click listeners.
    target.ivFeedCenter = Utils.findRequiredViewAsType(source, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
    target.ivFeedBottom = Utils.findRequiredViewAsType(source, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
    target.btnComments = Utils.findRequiredViewAsType(source, R.id.btnComments, "field 'btnComments'", ImageButton.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // vBgLike is a plain View field, so no type check or cast is applied.
    target.vBgLike = Utils.findRequiredView(source, R.id.vBgLike, "field 'vBgLike'");
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.likes_count = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'likes_count'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
    target.seen_layout = Utils.findRequiredViewAsType(source, R.id.seen_layout, "field 'seen_layout'", LinearLayout.class);
    target.seen_count = Utils.findRequiredViewAsType(source, R.id.seen_count, "field 'seen_count'", TextView.class);
    target.comments_count = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'comments_count'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.vImageRoot = Utils.findRequiredViewAsType(source, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.profile_image_layout = Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profile_image_layout'", RelativeLayout.class);
    // This is bound even though the photo holder has no player, so the photo layout must still
    // contain this id.
    target.mute_unmuteButton = Utils.findRequiredViewAsType(source, R.id.mute_unmuteButton, "field 'mute_unmuteButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicAdapter.CellFeedViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the holder object itself lives on.
    target.card_view = null;
    target.ivFeedCenter = null;
    target.ivFeedBottom = null;
    target.btnComments = null;
    target.btnLike = null;
    target.btnMore = null;
    target.vBgLike = null;
    target.ivLike = null;
    target.likes_count = null;
    target.profilePic = null;
    target.seen_layout = null;
    target.seen_count = null;
    target.comments_count = null;
    target.imageView = null;
    target.vImageRoot = null;
    target.plus = null;
    target.profile_image_layout = null;
    target.mute_unmuteButton = null;
  }
}
