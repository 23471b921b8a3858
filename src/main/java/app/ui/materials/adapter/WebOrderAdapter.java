/*
 * Binds OrderItem entries to the shared order row layout and shows each row in one of two forms.
 * An order with blank enquiry name and phone is an app order: it shows titles, contact label and
 * location block as MyOrderAdapter does, and its button reads CHAT and opens OrderChatOpener. Any
 * other order is a web enquiry: the title views are relabelled so quantity shows the enquiry name
 * and total price shows the phone, and the button reads CALL with EnquiryCallListener. Rows are
 * recycled between the two forms, so every text or visibility one branch sets must also be set by
 * the other.
 */
package app.ui.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalnozo.materials.R;

import app.ui.materials.model.OrderItem;

import java.util.ArrayList;
import java.util.Calendar;

public class WebOrderAdapter extends RecyclerView.Adapter<WebOrderAdapter.WebOrderViewHolder> {
    private ArrayList<OrderItem> items;
    Context context;
    private static String dayOfMonth;

    public class WebOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The title labels are rewritten on every bind, because the two row forms label the same
         * value views differently.
         */
        TextView locationTitleView;
        TextView quantityTitleView;
        ImageView locationIconView;
        TextView totalPriceTitleView;
        public TextView chatView;
        public TextView companyView;
        public TextView locationsView;
        LinearLayout locationLayout;
        public TextView materialNameView;
        public TextView quantityView;
        public TextView totalPriceView;

        public WebOrderViewHolder(View itemView) {
            super(itemView);
            totalPriceTitleView = (TextView) itemView.findViewById(R.id.total_price_title);
            quantityTitleView = (TextView) itemView.findViewById(R.id.quantity_title);
            locationTitleView = (TextView) itemView.findViewById(R.id.location_and_date_title_name);
            locationIconView = (ImageView) itemView.findViewById(R.id.location_and_date_title_icon);
            materialNameView = (TextView) itemView.findViewById(R.id.material_name);
            companyView = (TextView) itemView.findViewById(R.id.company_name);
            locationsView = (TextView) itemView.findViewById(R.id.locations_and_dates);
            locationLayout = (LinearLayout) itemView.findViewById(R.id.location_and_date_title);
            totalPriceView = (TextView) itemView.findViewById(R.id.total_price);
            quantityView = (TextView) itemView.findViewById(R.id.quantity);
            chatView = (TextView) itemView.findViewById(R.id.chat);
        }
    }

    public WebOrderAdapter(Context context, ArrayList<OrderItem> users) {
        this.context = context;
        this.items = users;
        // Field 5 is DAY_OF_MONTH, written into a static field shared by every instance.
        dayOfMonth = String.valueOf(Calendar.getInstance().get(5));
    }

    @Override
    public void onBindViewHolder(WebOrderViewHolder viewHolder, int position) {
        View.OnClickListener listener;
        TextView textView;
        OrderItem order = items.get(position);
        // Orders without enquiry name and phone are app orders; the others are web enquiries
        if (order.getEnquiryName().trim().equals("") && order.getEnquiryPhone().trim().equals("")) {
            viewHolder.locationTitleView.setText("Needed Location and Date");
            viewHolder.totalPriceTitleView.setText("Total Amount: ");
            viewHolder.quantityTitleView.setText("Ordered quantity: ");
            // 0 is View.VISIBLE. This restores the icon if an enquiry row hid it.
            viewHolder.locationIconView.setVisibility(0);
            viewHolder.chatView.setText("CHAT");
            viewHolder.materialNameView.setText(order.getMaterialName());
            viewHolder.locationsView.setText(order.getLocationsAndDates());
            viewHolder.quantityView.setText(order.getQuantity());
            viewHolder.totalPriceView.setText(order.getTotalPrice());
            TextView textView2;
            // Company "North" with contact X gives "North - X", and an empty company gives X
            // alone.
            if (order.getCompanyName().equals("")) {
                textView2 = viewHolder.companyView;
                textView2.setText(order.getContactName());
            } else {
                textView2 = viewHolder.companyView;
                textView2.setText(order.getCompanyName() + " - " + order.getContactName());
            }
            // Empty locations hide the block with 8 (View.GONE). The else branch restores it for
            // rows recycled from either form.
            if (order.getLocationsAndDates().equals("")) {
                viewHolder.locationsView.setVisibility(8);
                viewHolder.locationLayout.setVisibility(8);
            } else {
                viewHolder.locationsView.setVisibility(0);
                viewHolder.locationLayout.setVisibility(0);
            }
            textView = viewHolder.chatView;
            // The listener is chosen per branch and attached once after the if, so the chat button
            // ends with exactly one handler.
            listener = new OrderChatOpener(this, order);
        } else {
            viewHolder.quantityTitleView.setText("Name: ");
            viewHolder.totalPriceTitleView.setText("Phone: ");
            viewHolder.locationTitleView.setText("Details");
            // Only the title row and icon are hidden. The details text itself goes into
            // locationsView.
            viewHolder.locationLayout.setVisibility(8);
            viewHolder.locationIconView.setVisibility(8);
            // 0 is View.VISIBLE; an app order row without locations may have hidden it.
            viewHolder.locationsView.setVisibility(0);
            viewHolder.chatView.setText("CALL");
            viewHolder.materialNameView.setText(order.getMaterialName());
            // Enquiry details reuse the locations field, so "blue tiles" shows as "Details: blue
            // tiles".
            viewHolder.locationsView.setText("Details: " + order.getLocationsAndDates());
            viewHolder.quantityView.setText(order.getEnquiryName());
            viewHolder.totalPriceView.setText(order.getEnquiryPhone());
            // A fixed label replaces the contact line, because the enquirer's name and phone are
            // shown in the quantity and total fields.
            viewHolder.companyView.setText("Web Enquiry");
            textView = viewHolder.chatView;
            listener = new EnquiryCallListener(this, order);
        }
        // setOnClickListener replaces any handler left from the row's previous form.
        textView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WebOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout MyOrderAdapter uses, so every id the holder looks up, including
        // the title and icon views, must exist in it.
        return new WebOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.material_my_order_item, parent, false));
    }
}
