/*
 * Shows the user's HelpRequest list; each row holds the request's fields and a nested RecyclerView
 * of the offers made to it. onCreateViewHolder inflates help_my_request_item and adds a divider to
 * the nested list once per holder. onBindViewHolder fills the request fields and builds a new
 * OfferListAdapter over that request's offers with a fresh LinearLayoutManager. It shows the
 * no-offer notice when the offer list is empty, so data flows from HelpRequest through this row
 * into OfferListAdapter rows and on to their chat listeners.
 */
package app.help.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.DividerItemDecoration;

import app.data.help.HelpRequest;

import java.util.ArrayList;
import java.util.Calendar;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {

    private static String dayOfMonth;
    private Context context;
    private ArrayList<HelpRequest> items;
    private OfferListAdapter offerAdapter;

    /**
     * The request list is held by reference; its size is the item count.
     */
    public RequestAdapter(Context context, ArrayList<HelpRequest> items) {
        this.context = context;
        this.items = items;
        dayOfMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    }

    @Override
    public RequestAdapter.RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.help_my_request_item, parent, false);
        RequestViewHolder holder = new RequestViewHolder(v);
        // Added at creation, not at bind, because item decorations accumulate; adding one per bind
        // would stack dividers on reused rows.
        holder.offersList.addItemDecoration(new DividerItemDecoration(context));
        return holder;
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {

        // All request fields and visibility are set on every bind because holders are recycled.
        final HelpRequest request = items.get(position);
        holder.location.setText(request.getLocation());
        holder.neededItem.setText(request.getNeededItem());
        holder.neededQuantity.setText(request.getNeededQuantity());
        holder.neededDate.setText(request.getNeededDate());

        // A null or "" description hides the view; any other text shows it.
        if (request.getDescription() == null || request.getDescription().equals("")) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
        }
        holder.description.setText(request.getDescription());

        // A new nested adapter is made per bind so the inner list shows the offers of the request
        // now at this position; the field keeps only the most recently bound one. getOffers must
        // not be null, since its size is read below.
        offerAdapter = new OfferListAdapter(context, request.getOffers(), request.getRequestId(), position);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(context);
        // setLayoutManager replaces any manager the recycled row had, so each bind starts the
        // nested list fresh.
        holder.offersList.setLayoutManager(mLayoutManager2);
        holder.offersList.setItemAnimator(new DefaultItemAnimator());
        holder.offersList.setAdapter(offerAdapter);

        // Zero offers shows the no_help_offer notice; for example, three offers hide it and the
        // nested list shows three rows.
        if (request.getOffers().size() == 0) {
            holder.noHelpOffer.setVisibility(View.VISIBLE);
        } else {
            holder.noHelpOffer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A static nested class, so unlike the other holders it holds no reference to its adapter.
     */
    public static class RequestViewHolder extends RecyclerView.ViewHolder {
        public TextView location;
        public TextView description;
        public TextView neededQuantity;
        public TextView neededItem;
        public TextView neededDate;
        public TextView noHelpOffer;
        RecyclerView offersList;

        public RequestViewHolder(View view) {
            super(view);
            // The nested offer list is found under recycler_view inside the row layout.
            offersList = (RecyclerView) view.findViewById(R.id.recycler_view);
            location = (TextView) view.findViewById(R.id.location);
            description = (TextView) view.findViewById(R.id.description);
            neededQuantity = (TextView) view.findViewById(R.id.needed_quantity);
            neededItem = (TextView) view.findViewById(R.id.needed_item);
            neededDate = (TextView) view.findViewById(R.id.needed_date);
            noHelpOffer = (TextView) view.findViewById(R.id.no_help_offer);
        }
    }
}
