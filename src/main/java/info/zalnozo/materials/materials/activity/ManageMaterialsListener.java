package info.zalnozo.materials.materials.activity;

import app.ui.materials.model.MaterialNavigator;

/**
 * Routes a delete request from the list to the activity's delete confirmation, passing id, name and
 * position unchanged.
 */
class ManageMaterialsListener implements MaterialNavigator {
    final ManageMyMaterialsActivity activity;

    ManageMaterialsListener(ManageMyMaterialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String id, String name, int position) {
        this.activity.showDeleteConfirmation(id, name, position);
    }
}
