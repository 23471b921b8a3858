package info.zalnozo.materials.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;

import info.zalnozo.materials.R;

/**
 * Binds only fabCreate and clContent. The recycler, the empty view and the category id are set in
 * the fragment's onCreateView.
 */
public class CategVideoFragment_ViewBinding implements Unbinder {
    private CategVideoFragment target;

    public CategVideoFragment_ViewBinding(CategVideoFragment target, View source) {
        this.target = target;

        target.fabCreate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'fabCreate'", FloatingActionButton.class);
        target.clContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'clContent'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind do nothing.
        if (target != null) {
            target.fabCreate = null;
            target.clContent = null;
            target = null;
        }
    }
}
