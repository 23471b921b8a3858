/*
 * Room click listener for the offer-help list whose click and long-click handlers are both empty,
 * so taps on items do nothing.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

import info.zalnozo.materials.adapter.ChatRoomsAdapter;

class OfferHelpItemListener implements ChatRoomsAdapter.RoomClickListener {
    final OfferHelpActivity activity;

    OfferHelpItemListener(OfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
