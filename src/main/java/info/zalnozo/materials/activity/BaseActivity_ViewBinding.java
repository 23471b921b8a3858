package info.zalnozo.materials.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

/**
 * Sets toolbar and logo from the given root view. Both are optional: a layout without a toolbar
 * leaves them null, and setupToolbar then does nothing. The drawer and profile bindings run this
 * first.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLogo = Utils.findOptionalViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind do nothing.
    if (target != null) {
      target.toolbar = null;
      target.ivLogo = null;
      target = null;
    }
  }
}
