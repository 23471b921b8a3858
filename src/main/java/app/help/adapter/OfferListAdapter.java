/*
 * Shows the HelpOffer list for one request in help_my_request_item_offers_item rows;
 * RequestAdapter builds one as the nested list inside each request row. Binding fills the
 * location, a company-and-name label, a rupee price and the description, hiding location and
 * description when they are empty. It also wires the chat view to an OfferChatClickListener, which
 * reads this adapter's context.
 */
package app.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalnozo.materials.R;

import app.data.help.HelpOffer;

import java.util.ArrayList;
import java.util.Calendar;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {

    private static String dayOfMonth;
    /**
     * Package-visible so OfferChatClickListener can build and start its intent with it.
     */
    Context context;
    private ArrayList<HelpOffer> items;
    private String requestId;
    private int requestPosition;

    public OfferListAdapter(Context context, ArrayList<HelpOffer> items, String requestId, int requestPosition) {
        this.context = context;
        this.items = items;
        this.requestId = requestId;
        this.requestPosition = requestPosition;
        dayOfMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_my_request_item_offers_item, parent, false);
        return new OfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {

        // This early setText is repeated in the visible branch below; in the hidden branch the
        // view keeps this text but is not shown.
        final HelpOffer offer = items.get(position);
        holder.location.setText(offer.getLocation());

        // trim makes whitespace-only count as empty, so "  " hides both the value and its heading
        // row.
        if (offer.getLocation() == null || offer.getLocation().trim().equals("")) {
            holder.location.setVisibility(View.GONE);
            holder.locationTitle.setVisibility(View.GONE);
        } else {
            holder.location.setVisibility(View.VISIBLE);
            holder.locationTitle.setVisibility(View.VISIBLE);
            holder.location.setText(offer.getLocation());
        }

        // The label follows the same rule as the chat screen title, so the row and the chat show
        // the same name; getCompanyName must not be null here.
        if (offer.getCompanyName().equals("")) {
            holder.companyName.setText(offer.getName());
        } else {
            holder.companyName.setText(offer.getCompanyName() + " - " + offer.getName());
        }

        // The listener is replaced on each bind so the chat opens for the offer now in this row.
        holder.chat.setOnClickListener(new OfferChatClickListener(this, offer));
        // A selling price of "500" is shown as "₹ 500".
        holder.sellingPrice.setText("\u20b9 " + offer.getSellingPrice());
        if (offer.getDescription() != null) {
            // An empty description hides the view; a non-empty one shows it and sets its text.
            if (offer.getDescription().equals("")) {
                holder.description.setVisibility(View.GONE);
            } else {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(offer.getDescription());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public TextView location;
        public TextView description;
        public TextView sellingPrice;
        public TextView companyName;
        public TextView chat;
        /**
         * The location heading is a LinearLayout, hidden and shown together with the location
         * value.
         */
        LinearLayout locationTitle;

        public OfferViewHolder(View view) {
            super(view);
            location = (TextView) view.findViewById(R.id.location);
            description = (TextView) view.findViewById(R.id.description);
            sellingPrice = (TextView) view.findViewById(R.id.selling_price);
            companyName = (TextView) view.findViewById(R.id.company_name);
            chat = (TextView) view.findViewById(R.id.chat);
            locationTitle = (LinearLayout) view.findViewById(R.id.location_title);
        }
    }
}
