/*
 * Opens AddNewMaterialActivity for an existing material when its edit button is tapped, passing
 * only the material id. The new-task flag lets the start succeed from a non-Activity context.
 */
package app.ui.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.materials.model.Material;
import info.zalnozo.materials.materials.activity.AddNewMaterialActivity;

class OpenMaterialListener implements View.OnClickListener {
    final MaterialAdapter adapter;
    final Material material;

    OpenMaterialListener(MaterialAdapter adapter, Material material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AddNewMaterialActivity.class);
        intent.putExtra("material_id", material.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
