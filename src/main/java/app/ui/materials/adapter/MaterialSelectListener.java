/*
 * Forwards a delete tap to the adapter's navigator with the material id, the fixed type label
 * "material" and the position captured at bind. Deleting and refreshing the list are left to the
 * navigator.
 */
package app.ui.materials.adapter;

import android.view.View;

import app.ui.materials.model.Material;

class MaterialSelectListener implements View.OnClickListener {
    final MaterialAdapter adapter;
    final Material material;
    final int position;

    MaterialSelectListener(MaterialAdapter adapter, Material material, int position) {
        this.adapter = adapter;
        this.material = material;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.navigator.onDelete(this.material.getId(), "material", position);
    }
}
