/*
 * Binds PeopleExploreFragment's fabCreate and clContent to the views with ids btnCreate and
 * content under a source view, and clears both on unbind.
 */
package info.zalnozo.materials.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class PeopleExploreFragment_ViewBinding implements Unbinder {
	private PeopleExploreFragment target;

	/**
	 * findRequiredViewAsType throws IllegalStateException, naming the field, when the view is
	 * missing or has another type.
	 */
	public PeopleExploreFragment_ViewBinding(PeopleExploreFragment target, View source) {
		this.target = target;

		target.fabCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'fabCreate'", FloatingActionButton.class);
		target.clContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'clContent'", CoordinatorLayout.class);
	}

	@Override
	public void unbind() {
		PeopleExploreFragment target = this.target;
		// target is set to null on the first unbind, so a second unbind throws instead of clearing
		// the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fabCreate = null;
		target.clContent = null;
	}
}
