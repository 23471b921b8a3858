/*
 * Binds OrderItem entries to order rows showing the material name, a contact label, the quantity,
 * the total price and a locations-and-dates block. The label is the contact name, or "company -
 * contact" when a company is set. The location block is hidden when its text is empty. Chat taps
 * go through OrderChatClickListener to a chat with the order's sender. WebOrderAdapter uses the
 * same row layout.
 */
package app.ui.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalnozo.materials.R;

import app.ui.materials.model.OrderItem;

import java.util.ArrayList;
import java.util.Calendar;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderViewHolder> {
    private ArrayList<OrderItem> items;
    Context context;
    private static String dayOfMonth;

    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
        public TextView materialNameView;
        public TextView companyView;
        public TextView locationsView;
        LinearLayout locationLayout;
        public TextView totalPriceView;
        public TextView quantityView;
        public TextView chatView;

        public MyOrderViewHolder(View itemView) {
            super(itemView);
            materialNameView = (TextView) itemView.findViewById(R.id.material_name);
            companyView = (TextView) itemView.findViewById(R.id.company_name);
            locationsView = (TextView) itemView.findViewById(R.id.locations_and_dates);
            locationLayout = (LinearLayout) itemView.findViewById(R.id.location_and_date_title);
            totalPriceView = (TextView) itemView.findViewById(R.id.total_price);
            quantityView = (TextView) itemView.findViewById(R.id.quantity);
            chatView = (TextView) itemView.findViewById(R.id.chat);
        }
    }

    public MyOrderAdapter(Context context, ArrayList<OrderItem> users) {
        this.context = context;
        this.items = users;
        // Field 5 is DAY_OF_MONTH, written to a static field shared by every instance.
        dayOfMonth = String.valueOf(Calendar.getInstance().get(5));
    }

    @Override
    public void onBindViewHolder(MyOrderViewHolder viewHolder, int position) {
        OrderItem order = items.get(position);
        viewHolder.materialNameView.setText(order.getMaterialName());
        viewHolder.locationsView.setText(order.getLocationsAndDates());
        viewHolder.quantityView.setText(order.getQuantity());
        // Quantity and total are shown exactly as the order holds them, with no prefix or
        // formatting.
        viewHolder.totalPriceView.setText(order.getTotalPrice());
        TextView textView;
        // Company "North" with contact X shows "North - X". An empty company shows X alone.
        if (order.getCompanyName().equals("")) {
            textView = viewHolder.companyView;
            textView.setText(order.getContactName());
        } else {
            textView = viewHolder.companyView;
            textView.setText(order.getCompanyName() + " - " + order.getContactName());
        }
        // 8 is View.GONE and 0 is View.VISIBLE. Setting both views on every bind makes a recycled
        // row that was hidden show again when the new order has locations.
        int i = order.getLocationsAndDates().equals("") ? 8 : 0;
        viewHolder.locationsView.setVisibility(i);
        viewHolder.locationLayout.setVisibility(i);
        // A new listener per bind ties the chat link to the order now at this position.
        viewHolder.chatView.setOnClickListener(new OrderChatClickListener(this, order));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.material_my_order_item, parent, false));
    }
}
