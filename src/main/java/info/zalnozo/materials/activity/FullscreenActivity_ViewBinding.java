/*
 * Binds the profile_image_layout view from the source hierarchy into the activity's field when
 * constructed. unbind clears that field and drops the target, so a second unbind does nothing.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class FullscreenActivity_ViewBinding implements Unbinder {
  private FullscreenActivity target;

  public FullscreenActivity_ViewBinding(FullscreenActivity target, View source) {
    this.target = target;

    target.profile_image_layout = Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profile_image_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    if (target != null) {
      target.profile_image_layout = null;
      target = null;
    }
  }
}
