/*
 * ButterKnife binding for FeatureAdInsideActivity that runs after the base drawer binding. It
 * looks up eight views by id in source and stores each one in the activity's matching field, cast
 * to ImageView or TextView.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalnozo.materials.R;

public class FeatureAdInsideActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    private FeatureAdInsideActivity target;

    public FeatureAdInsideActivity_ViewBinding(FeatureAdInsideActivity target, View source) {
        // Java runs this first, so the BaseDrawerActivity fields are bound before the detail
        // views.
        super(target, source);
        this.target = target;

        // A missing id or a wrong view type makes ButterKnife throw IllegalStateException naming
        // the quoted field, so the layout and these fields must change together.
        target.profilePic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", ImageView.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.name2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
        target.budget = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
        target.left_days = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.left_days, "field 'left_days'", TextView.class);
        target.ad_length = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ad_length, "field 'ad_length'", TextView.class);
        target.rate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
        target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);

    }
}
