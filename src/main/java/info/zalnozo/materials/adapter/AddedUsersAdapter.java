/*
 * Shows users in a RecyclerView with a name and a round profile picture per row, each row inflated
 * from one layout. Binding loads the user's image URL through Picasso, or the launcher icon when
 * the URL is empty. In both cases the image is resized to 120 by 120, center-cropped and passed
 * through CircleTransformation.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.data.model.User;
import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import java.util.ArrayList;
import java.util.Calendar;

public class AddedUsersAdapter extends RecyclerView.Adapter<AddedUsersAdapter.AddedUsersViewHolder> {

    private static String dayOfMonth;
    private Context context;
    private ArrayList<User> users;


    public AddedUsersAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = users;

        Calendar cal = Calendar.getInstance();
        // Because the field is static, every new adapter overwrites this value for all instances.
        dayOfMonth = String.valueOf(cal.get(Calendar.DATE));
    }


    @Override
    public void onBindViewHolder(AddedUsersViewHolder holder, int position) {

        User user = users.get(position);

        holder.nameView.setText(user.getName());


        // getImageUrl() must not return null, since equals is called on it; an empty string
        // selects the fallback branch.
        if (!user.getImageUrl().equals("")) {
            // The placeholder shows while loading. Picasso needs resize before centerCrop, because
            // center cropping needs a target size.
            com.squareup.picasso.Picasso.with(context)
                    .load(user.getImageUrl())
                    .placeholder(R.drawable.ic_launcher)
                    .resize(120, 120)
                    .centerCrop()
                    .transform(new CircleTransformation())
                    .into(holder.profileImage);
        } else {
            // Loading the icon through the same chain keeps the fallback the same 120 by 120 round
            // shape as a loaded photo.
            com.squareup.picasso.Picasso.with(context)
                    .load(R.drawable.ic_launcher)
                    .placeholder(R.drawable.ic_launcher)
                    .resize(120, 120)
                    .centerCrop()
                    .transform(new CircleTransformation())
                    .into(holder.profileImage);

        }


    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public AddedUsersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hori_added_list, parent, false);

        return new AddedUsersViewHolder(itemView);
    }

    public class AddedUsersViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        ImageView profileImage;

        public AddedUsersViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            profileImage = (ImageView) view.findViewById(R.id.profilePic);
        }
    }


}
