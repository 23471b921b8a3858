/*
 * Click listener for the suppliers page whose onClick body is empty, so a click on the view it is
 * attached to has no effect.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class SuppliersNoOpClickListener implements View.OnClickListener{

    final SuppliersPageActivity activity;

    SuppliersNoOpClickListener(SuppliersPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
