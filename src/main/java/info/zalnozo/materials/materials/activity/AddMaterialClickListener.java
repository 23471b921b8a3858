/*
 * Opens AddNewMaterialActivity when the bound view is tapped, starting it from
 * ManageMyMaterialsActivity with a material_id extra attached.
 */
package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.view.View;

class AddMaterialClickListener implements View.OnClickListener {
    final ManageMyMaterialsActivity activity;

    AddMaterialClickListener(ManageMyMaterialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.getApplicationContext(), AddNewMaterialActivity.class);
        // The id is put in as the String "0", so the receiving screen has to read it with
        // getStringExtra, not getIntExtra.
        intent.putExtra("material_id", "0");
        this.activity.startActivity(intent);
    }
}
