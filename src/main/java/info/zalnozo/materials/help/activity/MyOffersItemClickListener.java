/*
 * Gets tap and long-press events for offer rows from ChatRoomsAdapter's touch listener; both
 * handlers are empty, so rows react to neither.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class MyOffersItemClickListener implements ChatRoomsAdapter.RoomClickListener {
    final MyOffersActivity activity;

    MyOffersItemClickListener(MyOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
