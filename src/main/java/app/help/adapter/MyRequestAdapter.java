/*
 * Shows a list of MaterialSummary records in rows of the help_my_request_item layout. Name,
 * company and quantity go to the location, needed-item and needed-quantity views, and the price
 * goes to the description, which is hidden when the price is null or empty. Inflation and view
 * lookup happen once per row; onBindViewHolder refills the same views each time a row is reused
 * for another position.
 */
package app.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalnozo.materials.R;

import app.data.materials.MaterialSummary;

import java.util.ArrayList;
import java.util.Calendar;

public class MyRequestAdapter extends RecyclerView.Adapter<MyRequestAdapter.MyRequestViewHolder> {

    private static String dayOfMonth;
    private Context context;
    private ArrayList<MaterialSummary> items;

    /**
     * The caller's list is held directly, so its size drives getItemCount, and any change to it
     * needs an adapter notify call.
     */
    public MyRequestAdapter(Context context, ArrayList<MaterialSummary> items) {
        this.context = context;
        this.items = items;
        dayOfMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    }

    @Override
    public MyRequestAdapter.MyRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; RecyclerView itself attaches the inflated row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_my_request_item, parent, false);
        return new MyRequestViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyRequestViewHolder holder, int position) {

        // Every view and visibility is set on each bind because holders are reused across
        // positions.
        final MaterialSummary request = items.get(position);
        holder.location.setText(request.getName());
        holder.neededItem.setText(request.getCompany());
        holder.neededQuantity.setText(request.getQuantity());

        // For example, a price of "" hides the description, while "120" shows it with that text.
        if (request.getPrice() == null || request.getPrice().equals("")) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
        }
        holder.description.setText(request.getPrice());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyRequestViewHolder extends RecyclerView.ViewHolder {
        public TextView location;
        public TextView description;
        public TextView neededQuantity;
        public TextView offeredQuantity;
        public TextView neededItem;

        /**
         * Looks up each view by id once per inflated row, so binding can set text without
         * searching the layout again.
         */
        public MyRequestViewHolder(View view) {
            super(view);
            location = (TextView) view.findViewById(R.id.location);
            description = (TextView) view.findViewById(R.id.description);
            neededQuantity = (TextView) view.findViewById(R.id.needed_quantity);
            neededQuantity = (TextView) view.findViewById(R.id.needed_quantity);
            offeredQuantity = (TextView) view.findViewById(R.id.offered_quantity);
            neededItem = (TextView) view.findViewById(R.id.needed_item);
        }
    }
}
