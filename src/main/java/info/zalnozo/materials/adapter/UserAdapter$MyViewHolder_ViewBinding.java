/*
 * Sets the image, name, detail and close views of UserAdapter.MyViewHolder from the item view's
 * ids when the holder is built, and nulls them on unbind.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import info.zalnozo.materials.R;

public class UserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.MyViewHolder target;

  public UserAdapter$MyViewHolder_ViewBinding(UserAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, so all four views
    // must be in the layout.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.detail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.close = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }


  @Override
  public void unbind() {
    // A repeated unbind finds target null and does nothing.
    if (target != null) {
      target.image = null;
      target.name = null;
      target.detail = null;
      target.close = null;
      target = null;
    }
  }
}
