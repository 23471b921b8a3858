/*
 * ButterKnife binding for BaseSearchActivity: looks up the toolbar and logo as optional views and
 * clears them again in unbind.
 */
package info.zalnozo.materials.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class BaseSearchActivity_ViewBinding implements Unbinder {
    private BaseSearchActivity target;

    public BaseSearchActivity_ViewBinding(BaseSearchActivity baseSearchActivity, View view) {
        this.target = baseSearchActivity;
        // Optional lookups leave the field null instead of throwing when the id is absent, which
        // is why callers of getToolbar null-check.
        baseSearchActivity.toolbar = Utils.findOptionalViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        baseSearchActivity.ivLogo = Utils.findOptionalViewAsType(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target makes a second unbind a no-op.
        if (target != null) {
            target.toolbar = null;
            target.ivLogo = null;
            target = null;
        }
    }
}
