/*
 * Row click handler for the suppliers page; both the tap and the long-press callbacks are empty,
 * so neither has any effect.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class SuppliersRoomClickListener implements ChatRoomsAdapter.RoomClickListener {

    final SuppliersPageActivity activity;

    SuppliersRoomClickListener(SuppliersPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
