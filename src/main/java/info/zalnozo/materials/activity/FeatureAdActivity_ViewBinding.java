/*
 * Binds the base drawer views, then the view with id content into clContent as a
 * CoordinatorLayout; ButterKnife throws if that view is missing or of another type.
 */
package info.zalnozo.materials.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import info.zalnozo.materials.R;

public class FeatureAdActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    private FeatureAdActivity target;

    public FeatureAdActivity_ViewBinding(FeatureAdActivity target, View source) {
      super(target, source);

      this.target = target;

      target.clContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'clContent'", CoordinatorLayout.class);
    }
}
