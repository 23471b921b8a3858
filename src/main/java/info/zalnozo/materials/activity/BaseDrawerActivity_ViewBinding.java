package info.zalnozo.materials.activity;

import android.content.res.Resources;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.internal.Utils;

import info.zalnozo.materials.R;

/**
 * Binds the drawer views and the avatar resources after the base binding has set toolbar and
 * logo. The subclass bindings run this first.
 */
public class BaseDrawerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseDrawerActivity target;

  public BaseDrawerActivity_ViewBinding(BaseDrawerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.vNavigation = Utils.findRequiredViewAsType(source, R.id.vNavigation, "field 'vNavigation'", NavigationView.class);
    Resources res = source.getContext().getResources();
    // Pixel size from the dimension resource, for the current density.
    target.avatarSize = res.getDimensionPixelSize(R.dimen.global_menu_avatar_size);
    target.profilePhoto = res.getString(R.string.user_profile_photo);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind do nothing.
    if (target != null) {
      target.drawerLayout = null;
      target.vNavigation = null;
      target = null;
    }
    super.unbind();
  }
}
