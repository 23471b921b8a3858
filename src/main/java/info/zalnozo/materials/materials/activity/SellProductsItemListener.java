/*
 * Tap and long-press callbacks for items in SellProductsActivity's list through
 * ChatRoomsAdapter.RoomClickListener; both handlers are empty, so neither gesture does anything.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class SellProductsItemListener implements ChatRoomsAdapter.RoomClickListener {
    final SellProductsActivity activity;

    SellProductsItemListener(SellProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
