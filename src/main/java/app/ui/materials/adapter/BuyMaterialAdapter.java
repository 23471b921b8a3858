/*
 * Binds a list of Material entries to the rows of a buy-materials RecyclerView. Each row shows the
 * name, a seller label, the quantity, a rupee price and a 120-pixel thumbnail loaded with Picasso.
 * Each row also gets two click listeners: MaterialPageListener on the order link and
 * ChatStartListener on the chat link. Both listeners start screens through this adapter's context,
 * so that context must be able to start activities, and it must be an AppCompatActivity when the
 * user is not verified.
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

public class BuyMaterialAdapter extends RecyclerView.Adapter<BuyMaterialAdapter.BuyMaterialViewHolder> {
    /**
     * The list is held by reference, not copied. Changes the caller makes appear on the next bind,
     * once the adapter is notified.
     */
    private ArrayList<Material> items;
    /**
     * Package-private so the listeners in this package can start activities from it.
     */
    Context context;
    private static String dayOfMonth;

    public class BuyMaterialViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        ImageView imageView;
        public TextView orderView;
        public TextView companyView;
        public TextView priceView;
        public TextView quantityView;
        public TextView chatView;

        public BuyMaterialViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            imageView = (ImageView) itemView.findViewById(R.id.profilePic);
            nameView = (TextView) itemView.findViewById(R.id.name);
            orderView = (TextView) itemView.findViewById(R.id.order);
            companyView = (TextView) itemView.findViewById(R.id.company_name);
            priceView = (TextView) itemView.findViewById(R.id.price);
            quantityView = (TextView) itemView.findViewById(R.id.qty);
            chatView = (TextView) itemView.findViewById(R.id.chat);
        }
    }

    public BuyMaterialAdapter(Context context, ArrayList<Material> users) {
        this.context = context;
        this.items = users;
        // Calendar field 5 is DAY_OF_MONTH. The value goes into a static field, so every adapter
        // instance shares whatever the most recent constructor stored.
        dayOfMonth = String.valueOf(Calendar.getInstance().get(5));
    }

    @Override
    public void onBindViewHolder(BuyMaterialViewHolder viewHolder, int position) {
        TextView textView;
        String companyText;
        Material material = items.get(position);
        viewHolder.nameView.setText(material.getName());
        // A blank or whitespace-only company name shows the supplier alone. Otherwise, company
        // "North" and supplier "South" give "North - South". getCompanyName must not return null,
        // because trim is called on it.
        if (material.getCompanyName().trim().equals("")) {
            textView = viewHolder.companyView;
            companyText = material.getSupplierName();
        } else {
            textView = viewHolder.companyView;
            companyText = material.getCompanyName() + " - " + material.getSupplierName();
        }
        textView.setText(companyText);
        viewHolder.quantityView.setText(material.getQuantity());
        // The rupee sign is prefixed to the raw string with no formatting, so "250" shows as
        // "₹250".
        viewHolder.priceView.setText("₹" + material.getPrice());
        // New listeners are made on every bind, so a recycled row always acts on the material now
        // at its position.
        viewHolder.orderView.setOnClickListener(new MaterialPageListener(this, material));
        viewHolder.chatView.setOnClickListener(new ChatStartListener(this, material));
        RequestCreator requestCreator;
        // An empty image URL loads the launcher icon instead. getImageUrl must return a non-null
        // string.
        if (!material.getImageUrl().equals("")) {
            requestCreator = Picasso.with(context).load(material.getImageUrl());
        } else {
            requestCreator = Picasso.with(context).load(R.drawable.ic_launcher);
        }
        // The placeholder shows while loading. Picasso's centerCrop needs the resize call before
        // it; together they fill the 120 by 120 square and cut off any overflow.
        requestCreator.placeholder(R.drawable.ic_launcher);
        requestCreator.resize(120, 120);
        requestCreator.centerCrop();
        requestCreator.into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BuyMaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while the parent's layout
        // params still apply to the inflated view.
        return new BuyMaterialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.materials_buy_materials_item, parent, false));
    }
}
