/*
 * Binds a list of MaterialDetail records to rows of the help_my_offer_item layout in a
 * RecyclerView. onCreateViewHolder inflates a row, and the view holder looks up its text views
 * once. onBindViewHolder then copies the record at the given position into those views and shows
 * or hides the optional description and offer-description fields for that record.
 */
package app.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalnozo.materials.R;

import app.data.materials.MaterialDetail;

import java.util.ArrayList;
import java.util.Calendar;

public class MyOfferAdapter extends RecyclerView.Adapter<MyOfferAdapter.MyOfferViewHolder> {

    private static String dayOfMonth;
    private Context context;
    private ArrayList<MaterialDetail> items;

    /**
     * The list is kept by reference, not copied, so the caller must notify the adapter after
     * changing it, or the RecyclerView will work from stale counts.
     */
    public MyOfferAdapter(Context context, ArrayList<MaterialDetail> items) {
        this.context = context;
        this.items = items;
        dayOfMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    }

    @Override
    public MyOfferAdapter.MyOfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_my_offer_item, parent, false);
        return new MyOfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyOfferViewHolder holder, int position) {

        // Rows are recycled, so each bind sets every view and sets visibility in both branches;
        // otherwise a row hidden for one record would stay hidden when reused for another.
        final MaterialDetail offer = items.get(position);
        holder.location.setText(offer.getId());
        holder.neededItem.setText(offer.getSubtitle());
        holder.neededQuantity.setText(offer.getCompany());
        holder.neededDate.setText(offer.getName());
        // The parsers store offer_quantity as the status: for example, "250" shows
        // "I Offered to Give the Item at ₹250".
        holder.title.setText("I Offered to Give the Item at ₹" + offer.getStatus());
        holder.offerDescription.setText(offer.getQuantity());

        // A null or empty price hides the description: "" gives GONE, while any non-empty text
        // gives VISIBLE.
        if (offer.getPrice() == null || offer.getPrice().equals("")) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden; a null price shows as empty text.
        holder.description.setText(offer.getPrice());

        // Quantity was already written into offerDescription above; here it decides whether that
        // text and its heading are shown together.
        if (offer.getQuantity() == null || offer.getQuantity().equals("")) {
            holder.offerDescription.setVisibility(View.GONE);
            holder.offerDescriptionHeading.setVisibility(View.GONE);
        } else {
            holder.offerDescription.setVisibility(View.VISIBLE);
            holder.offerDescriptionHeading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the row's views once, when the holder is created, so binding does not search the view
     * tree again; a missing id leaves its field null, and binding then throws.
     */
    public class MyOfferViewHolder extends RecyclerView.ViewHolder {
        public TextView location;
        public TextView description;
        public TextView neededQuantity;
        public TextView neededItem;
        public TextView neededDate;
        public TextView offerDescription;
        public TextView offerDescriptionHeading;
        public TextView title;

        public MyOfferViewHolder(View view) {
            super(view);
            location = (TextView) view.findViewById(R.id.location);
            description = (TextView) view.findViewById(R.id.description);
            neededQuantity = (TextView) view.findViewById(R.id.needed_quantity);
            neededItem = (TextView) view.findViewById(R.id.needed_item);
            neededDate = (TextView) view.findViewById(R.id.needed_date);
            offerDescription = (TextView) view.findViewById(R.id.offer_description);
            offerDescriptionHeading = (TextView) view.findViewById(R.id.offer_description_heading);
            // The title view is looked up under the id title1.
            title = (TextView) view.findViewById(R.id.title1);
        }
    }
}
