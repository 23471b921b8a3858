/*
 * Butter Knife view binding for CategVideoSearchFragment. The constructor copies views from the
 * given root into the fragment's package-private fields, and unbind nulls those fields and drops
 * the fragment.
 */
package info.zalnozo.materials.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import info.zalnozo.materials.R;

/**
 * Binds four fields. btnSearch is also looked up by R.id.btnSearch in the fragment's onCreateView;
 * both use the same id.
 */
public class CategVideoSearchFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call does nothing.
     */
    private CategVideoSearchFragment target;

    public CategVideoSearchFragment_ViewBinding(CategVideoSearchFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has another type.
        target.fabCreate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'fabCreate'", FloatingActionButton.class);
        target.clContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'clContent'", CoordinatorLayout.class);
        target.search = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
        target.btnSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.fabCreate = null;
            target.clContent = null;
            target.search = null;
            target.btnSearch = null;
            target = null;
        }
    }
}
