/*
 * Click listener for the materials page whose onClick body is empty, so a click on the view it is
 * attached to has no effect.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class MaterialsNoOpClickListener implements View.OnClickListener{

    final MaterialsPageActivity activity;

    MaterialsNoOpClickListener(MaterialsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
