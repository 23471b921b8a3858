/*
 * Handles the delete confirmation dialog for one material, keeping its id, category and list
 * position so the activity can delete that exact row.
 */
package info.zalnozo.materials.materials.activity;

import android.content.DialogInterface;

class ManageMaterialsConfirmListener implements DialogInterface.OnClickListener {
    final int position;
    final ManageMyMaterialsActivity activity;
    final String category;
    final String materialId;
    

    ManageMaterialsConfirmListener(ManageMyMaterialsActivity activity, String materialId, String category, int position) {
        this.activity = activity;
        this.materialId = materialId;
        this.category = category;
        this.position = position;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button triggers deleteItem; any other button falls through the switch
        // and nothing is deleted.
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                // Delete button clicked
                activity.deleteItem(materialId, category, position);
                break;
        }

    }
}
