/*
 * Receives tap and long-press callbacks for list items on ManageMyMaterialsActivity through
 * ChatRoomsAdapter.RoomClickListener; both handlers are empty, so neither gesture has an effect.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class ManageMaterialsItemListener implements ChatRoomsAdapter.RoomClickListener {
    final ManageMyMaterialsActivity activity;

    ManageMaterialsItemListener(ManageMyMaterialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
