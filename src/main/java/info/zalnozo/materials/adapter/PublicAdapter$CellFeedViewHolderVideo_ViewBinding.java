/*
 * Finds each view of the video row inside its root view and stores it in the matching field of a
 * PublicAdapter.CellFeedViewHolderVideo, then clears those fields again on unbind.
 * ButterKnife.bind in the holder's constructor runs this lookup, so all twenty fields are filled
 * in one pass before any listener or data is attached. If the layout lacks one of these ids, or
 * holds a view of another class under it, the constructor fails with the field's name in the
 * message instead of leaving the field null. unbind works once; a second call throws.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class PublicAdapter$CellFeedViewHolderVideo_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PublicAdapter.CellFeedViewHolderVideo target;

  /**
   * source is the row's root view, and every id below is searched for under it.
   */
  public PublicAdapter$CellFeedViewHolderVideo_ViewBinding(PublicAdapter.CellFeedViewHolderVideo target,
      View source) {
    this.target = target;

    // The holder's constructor assigns playerView again with findViewById after binding, and both
    // look up R.id.player_view under the same root.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.ivFeedBottom = Utils.findRequiredViewAsType(source, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
    target.btnComments = Utils.findRequiredViewAsType(source, R.id.btnComments, "field 'btnComments'", ImageButton.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // vBgLike is a plain View field, so it is looked up without a type check or cast.
    target.vBgLike = Utils.findRequiredView(source, R.id.vBgLike, "field 'vBgLike'");
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    target.seen_layout = Utils.findRequiredViewAsType(source, R.id.seen_layout, "field 'seen_layout'", LinearLayout.class);
    target.seen_count = Utils.findRequiredViewAsType(source, R.id.seen_count, "field 'seen_count'", TextView.class);
    target.comments_count = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'comments_count'", TextView.class);
    target.thumpnail_image = Utils.findRequiredViewAsType(source, R.id.thumpnail_image, "field 'thumpnail_image'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.profile_image_layout = Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profile_image_layout'", RelativeLayout.class);
    // The field is named ProgressBar with a capital P, while the id is progressBar.
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'ProgressBar'", ProgressBar.class);
    target.likes_count = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'likes_count'", TextView.class);
    target.mute_unmuteButton = Utils.findRequiredViewAsType(source, R.id.mute_unmuteButton, "field 'mute_unmuteButton'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", LinearLayout.class);
    target.hand = Utils.findRequiredViewAsType(source, R.id.hand, "field 'hand'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicAdapter.CellFeedViewHolderVideo target = this.target;
    // A second unbind on the same binding ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder object no longer keeps the row's views reachable after
    // unbind.
    target.playerView = null;
    target.card_view = null;
    target.ivFeedBottom = null;
    target.btnComments = null;
    target.btnLike = null;
    target.btnMore = null;
    target.vBgLike = null;
    target.ivLike = null;
    target.profilePic = null;
    target.seen_layout = null;
    target.seen_count = null;
    target.comments_count = null;
    target.thumpnail_image = null;
    target.plus = null;
    target.profile_image_layout = null;
    target.ProgressBar = null;
    target.likes_count = null;
    target.mute_unmuteButton = null;
    target.swipe = null;
    target.hand = null;
  }
}
