/*
 * Binds Material entries to the rows of a manage-materials list, where each row offers edit and
 * delete. Edit goes through OpenMaterialListener, which opens AddNewMaterialActivity with the
 * material id. Delete goes through MaterialSelectListener to the MaterialNavigator given here,
 * which receives the id, the type "material" and the row position. The adapter removes nothing
 * itself, so the navigator must update the list and notify the adapter.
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
import app.ui.materials.model.MaterialNavigator;

import java.util.ArrayList;
import java.util.Calendar;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {
    private ArrayList<Material> items;
    Context context;
    /**
     * MaterialSelectListener reads this field, so it must not be null when a delete button is
     * tapped.
     */
    MaterialNavigator navigator;
    private static String dayOfMonth;

    public class MaterialViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        ImageView imageView;
        ImageView editButton;
        ImageView deleteButton;
        public TextView companyView;
        public TextView priceView;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            imageView = (ImageView) itemView.findViewById(R.id.profilePic);
            nameView = (TextView) itemView.findViewById(R.id.name);
            editButton = (ImageView) itemView.findViewById(R.id.edit);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);
            companyView = (TextView) itemView.findViewById(R.id.company_name);
            priceView = (TextView) itemView.findViewById(R.id.price);
        }
    }

    public MaterialAdapter(Context context, ArrayList<Material> users, MaterialNavigator navigator) {
        this.context = context;
        this.items = users;
        this.navigator = navigator;
        // Field 5 is DAY_OF_MONTH. It is stored in a static field shared by every instance.
        dayOfMonth = String.valueOf(Calendar.getInstance().get(5));
    }

    @Override
    public void onBindViewHolder(MaterialViewHolder viewHolder, int position) {
        Material material = this.items.get(position);
        viewHolder.nameView.setText(material.getName());
        // The company_name view shows the quantity here, not a company.
        viewHolder.companyView.setText(material.getQuantity());
        viewHolder.priceView.setText("₹" + material.getPrice());
        viewHolder.editButton.setOnClickListener(new OpenMaterialListener(this, material));
        // The position is captured at bind time. The index handed to the navigator matches the
        // list only while no rows have moved since that bind.
        viewHolder.deleteButton.setOnClickListener(new MaterialSelectListener(this, material, position));
        RequestCreator requestCreator;
        // An empty URL falls back to the launcher icon. getImageUrl must return a non-null string.
        if (!material.getImageUrl().equals("")) {
            requestCreator = Picasso.with(this.context).load(material.getImageUrl());
        } else {
            requestCreator = Picasso.with(this.context).load(R.drawable.ic_launcher);
        }
        // Resizing to 120 by 120 before centerCrop gives a square thumbnail, which is the order
        // Picasso requires.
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
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row while keeping the
        // parent's layout params.
        return new MaterialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.materials_manage_materials_item, parent, false));
    }
}
