/*
 * Implements ChatRoomsAdapter.RoomClickListener for MyQuotesActivity with empty click and
 * long-click handlers, so tapping or long-pressing a row runs no code here.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

/**
 * <code>ChatRoomsAdapter.RoomClickListener</code> for MyQuotesActivity
 */
class MyQuotesItemListener implements ChatRoomsAdapter.RoomClickListener {

    final MyQuotesActivity activity;

    MyQuotesItemListener(MyQuotesActivity activity){
        this.activity = activity;
    }


    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
