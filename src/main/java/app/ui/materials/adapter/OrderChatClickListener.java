/*
 * Opens FriendsChatActivity for the sender of an order listed by MyOrderAdapter. The chat title is
 * the contact name, or "company - contact" when the company name is non-empty, matching the label
 * shown in the row.
 */
package app.ui.materials.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.materials.model.OrderItem;
import info.zalnozo.materials.activity.FriendsChatActivity;

class OrderChatClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final OrderItem order;

    OrderChatClickListener(MyOrderAdapter adapter, OrderItem order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FriendsChatActivity.class);
        intent.putExtra("sender_id", this.order.getSenderId());
        intent.putExtra("name", this.order.getCompanyName().equals("") ? this.order.getContactName() : this.order.getCompanyName() + " - " + this.order.getContactName());
        adapter.context.startActivity(intent);
    }
}
