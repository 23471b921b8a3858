/*
 * Opens FriendsChatActivity with the sender of a HelpOffer when that offer's chat view is clicked.
 * It passes the sender id and a display name, and borrows the context of the OfferListAdapter that
 * created it for each bound row.
 */
package app.help.adapter;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.activity.FriendsChatActivity;

import app.data.help.HelpOffer;

class OfferChatClickListener implements View.OnClickListener {
  final OfferListAdapter adapter;
  final HelpOffer offer;

  OfferChatClickListener(OfferListAdapter adapter, HelpOffer offer) {
    this.adapter = adapter;
    this.offer = offer;
  }

  @Override
  public void onClick(View view) {
    Intent chat = new Intent(adapter.context, FriendsChatActivity.class);
    chat.putExtra("sender_id", offer.getSenderId());
    String name;
    // With no company the name is used alone; otherwise company A and name B give "A - B".
    // OfferListAdapter labels the row by the same rule.
    if (offer.getCompanyName().equals("")) {
      name = offer.getName();
    } else {
      name = offer.getCompanyName() + " - " + offer.getName();
    }
    chat.putExtra("name", name);
    // The context may not be an Activity, and starting an activity from a non-activity context
    // needs this flag.
    chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    adapter.context.startActivity(chat);
  }
}
