/*
 * Opens MaterialsPageActivity with the material and supplier ids when a browse row's order link is
 * tapped. No verification check runs, so any user reaches the page, and the new-task flag allows a
 * non-Activity context.
 */
package app.ui.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.materials.model.Material;
import info.zalnozo.materials.materials.activity.MaterialsPageActivity;

class OpenMaterialPageListener implements View.OnClickListener {
    final MaterialListAdapter adapter;
    final Material material;

    OpenMaterialPageListener(MaterialListAdapter adapter, Material material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MaterialsPageActivity.class);
        intent.putExtra("material_id", material.getId());
        intent.putExtra("supplier_id", material.getSupplierId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
