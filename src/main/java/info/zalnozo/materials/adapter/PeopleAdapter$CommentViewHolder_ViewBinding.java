/*
 * Fills the three view fields of PeopleAdapter.CommentViewHolder from the item view through
 * ButterKnife, and clears them again on unbind.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import info.zalnozo.materials.R;

public class PeopleAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private PeopleAdapter.CommentViewHolder holder;

  public PeopleAdapter$CommentViewHolder_ViewBinding(PeopleAdapter.CommentViewHolder holder,
                                                     View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout lacking any of these three views fails when the holder is created.
    holder.ivUserAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    holder.tvComment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
      holder.inbox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.inbox, "field 'inbox'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind call do nothing.
    if (holder != null) {
      holder.ivUserAvatar = null;
      holder.tvComment = null;
      holder.inbox = null;
      holder = null;
    }
  }
}
