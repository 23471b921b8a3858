package app.ui.materials.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.materials.model.OrderItem;

/**
 * "CALL" button for WebOrderAdapter web enquiries. It opens the dialer with the enquirer's phone.
 */
class EnquiryCallListener implements View.OnClickListener {
    final WebOrderAdapter adapter;
    final OrderItem order;

    EnquiryCallListener(WebOrderAdapter adapter, OrderItem order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.order.getEnquiryPhone().trim()));
        // Lets the start succeed when adapter.context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
