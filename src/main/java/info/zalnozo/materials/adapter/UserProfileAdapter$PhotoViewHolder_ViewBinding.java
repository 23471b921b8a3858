/*
 * Assigns flRoot and ivPhoto of UserProfileAdapter.PhotoViewHolder from a view by id, and clears
 * both on unbind. A missing or wrongly typed view throws IllegalStateException in the constructor.
 * A second unbind throws because target is already null.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class UserProfileAdapter$PhotoViewHolder_ViewBinding
  implements Unbinder
{
  private UserProfileAdapter.PhotoViewHolder target;
  
  public UserProfileAdapter$PhotoViewHolder_ViewBinding(UserProfileAdapter.PhotoViewHolder holder, View view)
  {
    this.target = holder;
    holder.flRoot = Utils.findRequiredViewAsType(view, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    holder.ivPhoto = Utils.findRequiredViewAsType(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }
  
  public void unbind()
  {
    UserProfileAdapter.PhotoViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    holder.flRoot = null;
    holder.ivPhoto = null;
  }
}
