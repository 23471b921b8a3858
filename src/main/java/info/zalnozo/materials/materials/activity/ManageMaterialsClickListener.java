/*
 * Click handler tied to ManageMyMaterialsActivity; its onClick body is empty, so a tap does
 * nothing.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class ManageMaterialsClickListener implements View.OnClickListener {
    final ManageMyMaterialsActivity activity;

    ManageMaterialsClickListener(ManageMyMaterialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
