/*
 * Lists MaterialSummary records in help_offer_help_item rows, each with an offer-help button.
 * Binding copies name, company, quantity and subtitle into the row and hides the description when
 * the price is null or empty. It then attaches an OfferHelpClickListener, which is given this
 * adapter, an AppPreferences built on the adapter's context, and the record for the row.
 */
package app.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;

import app.data.materials.MaterialSummary;

import java.util.ArrayList;
import java.util.Calendar;

public class OfferHelpAdapter extends RecyclerView.Adapter<OfferHelpAdapter.OfferHelpViewHolder> {

    private static String dayOfMonth;
    /**
     * Package-visible so OfferHelpClickListener can start activities with it. Its login branch
     * casts this context to OfferHelpActivity, so the adapter must be built with that activity.
     */
    Context context;
    private ArrayList<MaterialSummary> items;

    public OfferHelpAdapter(Context context, ArrayList<MaterialSummary> items) {
        this.context = context;
        this.items = items;
        dayOfMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public OfferHelpAdapter.OfferHelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_offer_help_item, parent, false);
        return new OfferHelpViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfferHelpViewHolder holder, int position) {

        // Each view and visibility is set on every bind because rows are recycled between
        // positions.
        final MaterialSummary material = items.get(position);
        holder.location.setText(material.getName());
        holder.neededItem.setText(material.getCompany());
        holder.neededQuantity.setText(material.getQuantity());
        holder.neededDate.setText(material.getSubtitle());

        // A null or "" price hides the description; any other text shows it.
        if (material.getPrice() == null || material.getPrice().equals("")) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
        }
        holder.description.setText(material.getPrice());
        // A new listener replaces the old one on every bind, so the button always acts on the
        // record now shown, not on the one the recycled row held before.
        final AppPreferences session = new AppPreferences(context);
        holder.offerHelpButton.setOnClickListener(new OfferHelpClickListener(this, session, material));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OfferHelpViewHolder extends RecyclerView.ViewHolder {
        public TextView location;
        public TextView description;
        public TextView neededQuantity;
        public TextView offeredQuantity;
        public TextView neededItem;
        public TextView neededDate;
        public TextView offerHelpButton;

        /**
         * Resolves the row's views once per inflated layout; the offer-help button is looked up as
         * a TextView.
         */
        public OfferHelpViewHolder(View view) {
            super(view);
            location = (TextView) view.findViewById(R.id.location);
            description = (TextView) view.findViewById(R.id.description);
            neededQuantity = (TextView) view.findViewById(R.id.needed_quantity);
            neededQuantity = (TextView) view.findViewById(R.id.needed_quantity);
            offeredQuantity = (TextView) view.findViewById(R.id.offered_quantity);
            neededItem = (TextView) view.findViewById(R.id.needed_item);
            neededDate = (TextView) view.findViewById(R.id.needed_date);
            offerHelpButton = (TextView) view.findViewById(R.id.offer_help_button);
        }
    }
}
