/*
 * Binds MaterialSummary entries to rows describing a need. The location view shows getName,
 * needed_item shows getCompany, needed_quantity shows the quantity, and needed_date shows the
 * subtitle. The description view shows the price text and is hidden when the price is null or
 * empty. The offer button goes through SellQuoteListener, which checks verification before opening
 * the quote screen.
 */
package app.ui.materials.adapter;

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

public class SellProductAdapter extends RecyclerView.Adapter<SellProductAdapter.SellProductViewHolder> {
    private ArrayList<MaterialSummary> items;
    Context context;
    private static String dayOfMonth;

    public class SellProductViewHolder extends RecyclerView.ViewHolder {
        public TextView locationView;
        public TextView descriptionView;
        public TextView neededDateView;
        public TextView neededItemView;
        public TextView neededQuantityView;
        public TextView offerHelpButton;

        public SellProductViewHolder(View itemView) {
            super(itemView);
            locationView = (TextView) itemView.findViewById(R.id.location);
            descriptionView = (TextView) itemView.findViewById(R.id.description);
            neededQuantityView = (TextView) itemView.findViewById(R.id.needed_quantity);
            neededQuantityView = (TextView) itemView.findViewById(R.id.needed_quantity);
            neededItemView = (TextView) itemView.findViewById(R.id.needed_item);
            neededDateView = (TextView) itemView.findViewById(R.id.needed_date);
            offerHelpButton = (TextView) itemView.findViewById(R.id.offer_help_button);
        }
    }

    public SellProductAdapter(Context context, ArrayList<MaterialSummary> users) {
        this.context = context;
        this.items = users;
        // Field 5 is DAY_OF_MONTH, kept in a static field shared by all instances.
        dayOfMonth = String.valueOf(Calendar.getInstance().get(5));
    }

    @Override
    public void onBindViewHolder(SellProductViewHolder viewHolder, int position) {
        TextView textView;
        // Starts as 8 (View.GONE) and becomes 0 (VISIBLE) only when a price exists. Setting it on
        // every bind resets recycled rows.
        int i = 8;
        MaterialSummary quote = items.get(position);
        viewHolder.locationView.setText(quote.getName());
        viewHolder.neededItemView.setText(quote.getCompany());
        viewHolder.neededQuantityView.setText(quote.getQuantity());
        viewHolder.neededDateView.setText(quote.getSubtitle());
        // Both null and "" count as no price. For example, a price of "500" makes the description
        // visible with that text.
        if (quote.getPrice() == null || quote.getPrice().equals("")) {
            textView = viewHolder.descriptionView;
        } else {
            textView = viewHolder.descriptionView;
            i = 0;
        }
        textView.setVisibility(i);
        // The text is set even when the view is hidden. A null price leaves the TextView empty.
        viewHolder.descriptionView.setText(quote.getPrice());
        // A new AppPreferences is made per bind, but isVerified is only read when the button is
        // tapped.
        viewHolder.offerHelpButton.setOnClickListener(new SellQuoteListener(this, new AppPreferences(this.context), quote));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SellProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SellProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.material_sell_products_item, parent, false));
    }
}
