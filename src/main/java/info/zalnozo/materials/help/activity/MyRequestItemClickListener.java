/*
 * Takes tap and long-press events for rows of the requests list; neither handler has a body, so
 * rows respond to neither.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class MyRequestItemClickListener implements ChatRoomsAdapter.RoomClickListener {
    final MyRequestActivity activity;

    MyRequestItemClickListener(MyRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
