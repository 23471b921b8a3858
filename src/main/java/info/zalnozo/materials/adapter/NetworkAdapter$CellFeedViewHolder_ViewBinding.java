/*
 * Fills and clears the view fields of a NetworkAdapter row holder: the constructor finds each view
 * by id under the row root and stores it, and unbind() nulls them once, throwing if called again.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class NetworkAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
  private NetworkAdapter.CellFeedViewHolder target;

  public NetworkAdapter$CellFeedViewHolder_ViewBinding(NetworkAdapter.CellFeedViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class fails here with the quoted field name, so the
    // item_network layout must provide all seven views.
    target.card_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", LinearLayout.class);
    target.profilePic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.likes_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'likes_count'", TextView.class);
    target.views_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.views_count, "field 'views_count'", TextView.class);
    target.plugs_count = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.plugs_count, "field 'plugs_count'", TextView.class);
    // network_line has to be found here because the holder constructor reads its background right
    // after binding.
    target.network_line = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.network_line, "field 'network_line'", ImageView.class);
  }

  @Override
  public void unbind() {
    NetworkAdapter.CellFeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view = null;
    target.profilePic = null;
    target.name = null;
    target.likes_count = null;
    target.views_count = null;
    target.plugs_count = null;
    target.network_line = null;
  }
}
