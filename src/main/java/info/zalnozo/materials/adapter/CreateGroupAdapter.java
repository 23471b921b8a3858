/*
 * Lists User entries for group creation, one create_group_list_row per user, showing the name and
 * a circular profile image. onCreateViewHolder inflates the row and the holder looks up its two
 * views. onBindViewHolder reads the user at the position from the list given to the constructor
 * and starts a Picasso load into the image. The list is stored, not copied, so changes to it
 * appear only after the caller notifies the adapter.
 */
package info.zalnozo.materials.adapter;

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
import info.zalnozo.materials.utils.CircleTransformation;

import app.core.data.model.User;

import java.util.ArrayList;
import java.util.Calendar;

public class CreateGroupAdapter extends RecyclerView.Adapter<CreateGroupAdapter.GroupViewHolder> {
    /**
     * Static, so every instance shares it; each construction overwrites it with Calendar field 5
     * (DAY_OF_MONTH) as text, e.g. "7".
     */
    private static String dayOfMonth;
    private Context context;
    private ArrayList<User> items;

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        ImageView profilePic;

        public GroupViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            this.profilePic = (ImageView) view.findViewById(R.id.profilePic);
        }
    }

    public CreateGroupAdapter(Context context, ArrayList<User> arrayList) {
        this.context = context;
        this.items = arrayList;
        dayOfMonth = String.valueOf(Calendar.getInstance().get(5));
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GroupViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.create_group_list_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder groupViewHolder, int i) {
        User user = this.items.get(i);
        groupViewHolder.name.setText(user.getName());
        RequestCreator request;
        CircleTransformation circleTransformation;
        // An empty profile URL falls back to the launcher icon; equals is called on the value, so
        // getProfilePic must not return null.
        if (user.getProfilePic().equals("")) {
            request = Picasso.with(this.context).load(R.drawable.ic_launcher);
            request.placeholder(R.drawable.ic_launcher);
            // Picasso's centerCrop needs a target size, so resize(120, 120) is set with it;
            // RequestCreator setters change the request in place, so these unchained calls still
            // take effect.
            request.resize(120, 120);
            request.centerCrop();
            circleTransformation = new CircleTransformation();
        } else {
            request = Picasso.with(this.context).load(user.getProfilePic());
            request.placeholder(R.drawable.ic_launcher);
            request.resize(120, 120);
            request.centerCrop();
            circleTransformation = new CircleTransformation();
        }
        request.transform(circleTransformation);
        request.into(groupViewHolder.profilePic);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
