/*
 * Binds a list of User rows to supplier cards: onCreateViewHolder inflates a card and caches its
 * four views in a SupplierViewHolder, onBindViewHolder copies the user at that position into them
 * and starts an image load through Picasso, and getItemCount reports the list size.
 */
package app.materials.core.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.core.data.model.User;
import info.zalnozo.materials.R;

/**
 * Supplier list of the marketplace home. Each row shows the supplier's picture, name, company and
 * description; taps are handled by the list's touch listener.
 */
public class SuppliersAdapter extends RecyclerView.Adapter<SuppliersAdapter.SupplierViewHolder> {
    private ArrayList<User> items;
    Context context;

    public class SupplierViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        ImageView imageView;
        public TextView companyView;
        public TextView descriptionView;

        public SupplierViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            imageView = (ImageView) itemView.findViewById(R.id.profilePic);
            companyView = (TextView) itemView.findViewById(R.id.company_name);
            descriptionView = (TextView) itemView.findViewById(R.id.description);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so rows added or removed there appear once the
     * adapter is notified.
     */
    public SuppliersAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.items = users;
    }

    @Override
    public void onBindViewHolder(SupplierViewHolder viewHolder, int position) {
        User user = items.get(position);
        viewHolder.nameView.setText(user.getName());
        viewHolder.companyView.setText(user.getCompanyName());
        viewHolder.descriptionView.setText(user.getDescription());
        RequestCreator requestCreator;
        // "" uses R.drawable.ic_launcher, as in the material rows.
        if (!user.getImage().equals("")) {
            requestCreator = Picasso.with(context).load(user.getImage());
        } else {
            requestCreator = Picasso.with(context).load(R.drawable.ic_launcher);
        }
        requestCreator.placeholder(R.drawable.ic_launcher);
        // Picasso's centerCrop needs a target size, so resize must come first; the image is scaled
        // to cover 120 by 120 pixels and the overflow is cropped.
        requestCreator.resize(120, 120);
        requestCreator.centerCrop();
        // into starts the load; when a recycled row is bound again, Picasso drops the earlier
        // request for the same ImageView.
        requestCreator.into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the card's layout parameters while leaving
        // attachment to the RecyclerView.
        return new SupplierViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.materials_suppliers_item, parent, false));
    }
}
