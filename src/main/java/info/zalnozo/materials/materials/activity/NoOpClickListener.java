/*
 * Click listener registered for SuppliersListFragment whose onClick does nothing, so taps on its
 * view have no effect.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SuppliersListFragment fragment;

    NoOpClickListener(SuppliersListFragment suppliersListFragment) {
        super();
        fragment = suppliersListFragment;
    }

    @Override
    public void onClick(View view) {

    }
}
