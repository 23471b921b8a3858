/*
 * Click listener that keeps a MaterialsFragment reference and does nothing when the view is
 * clicked.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final MaterialsFragment svr;

    EmptyClickListener(MaterialsFragment v) {
        this.svr=v;
    }

    @Override
    public void onClick(View view) {

    }
}
