/*
 * Binds Material entries to the rows of a browse list, each with name, quantity, rupee price and
 * thumbnail. The order link uses OpenMaterialPageListener, which opens MaterialsPageActivity with
 * no verification check. BuyMaterialAdapter's order link checks verification first.
 */
package app.ui.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import info.zalnozo.materials.R;

import app.ui.materials.model.Material;

import java.util.ArrayList;
import java.util.Calendar;

public class MaterialListAdapter extends RecyclerView.Adapter<MaterialListAdapter.MaterialListViewHolder> {
    private ArrayList<Material> items;
    Context context;
    private static String dayOfMonth;

    public class MaterialListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        ImageView imageView;
        public TextView orderView;
        public TextView companyView;
        public TextView priceView;

        public MaterialListViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            imageView = (ImageView) itemView.findViewById(R.id.profilePic);
            nameView = (TextView) itemView.findViewById(R.id.name);
            orderView = (TextView) itemView.findViewById(R.id.order);
            companyView = (TextView) itemView.findViewById(R.id.company_name);
            priceView = (TextView) itemView.findViewById(R.id.price);
        }
    }

    public MaterialListAdapter(Context context, ArrayList<Material> users) {
        this.context = context;
        this.items = users;
        // Field 5 is DAY_OF_MONTH, stored in a static field shared across instances.
        dayOfMonth = String.valueOf(Calendar.getInstance().get(5));
    }

    @Override
    public void onBindViewHolder(MaterialListViewHolder viewHolder, int position) {
        Material material = this.items.get(position);
        viewHolder.nameView.setText(material.getName());
        // The company_name view shows the quantity in this layout.
        viewHolder.companyView.setText(material.getQuantity());
        viewHolder.priceView.setText("₹" + material.getPrice());
        // The listener is rebuilt per bind so a recycled row opens the material now bound to it.
        viewHolder.orderView.setOnClickListener(new OpenMaterialPageListener(this, material));
        RequestCreator requestCreator;
        // An empty URL loads the launcher icon instead. A null URL would fail on equals, so
        // getImageUrl must not return null.
        if (!material.getImageUrl().equals("")) {
            requestCreator = Picasso.with(this.context).load(material.getImageUrl());
        } else {
            requestCreator = Picasso.with(this.context).load(R.drawable.ic_launcher);
        }
        // The placeholder shows during loading. resize must precede centerCrop for the 120 by 120
        // square crop.
        requestCreator.placeholder(R.drawable.ic_launcher);
        requestCreator.resize(120, 120);
        requestCreator.centerCrop();
        requestCreator.into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public MaterialListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the row itself.
        return new MaterialListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.materials_materials_item, parent, false));
    }
}
