/*
 * Tap and long-press callbacks for items in MaterialsFragment's list through
 * ChatRoomsAdapter.RoomClickListener; both handlers are empty, so neither gesture does anything.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class MaterialsFragmentItemListener implements ChatRoomsAdapter.RoomClickListener {
    final MaterialsFragment fragment;

    MaterialsFragmentItemListener(MaterialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
