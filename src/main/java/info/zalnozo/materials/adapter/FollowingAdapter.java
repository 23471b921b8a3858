/*
 * Lists followed users in a RecyclerView, one item_following row per user. onCreateViewHolder
 * inflates the row and looks up its views. onBindViewHolder fills in the name, username and avatar
 * and gives the follow toggle an ItemClickListener. The list and the callback are held by
 * reference, and that listener reads both when the toggle is clicked.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.data.api.model.FollowingUser;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.IndexedStringCallback;

import java.util.ArrayList;

public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.FollowingViewHolder> {

    Context context;
    ArrayList<FollowingUser> items;
    IndexedStringCallback listener;

    public FollowingAdapter(ArrayList<FollowingUser> items, Context context, IndexedStringCallback listener) {

        this.items = items;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(FollowingAdapter.FollowingViewHolder holder, int position) {

        holder.nameView.setText(items.get(position).getFullName());
        holder.usernameView.setText(items.get(position).getUsername());

        // Glide loads the avatar at 100x100 with the logo as a placeholder. It caches both the
        // source and the resized image on disk and skips the fade-in.
        com.bumptech.glide.Glide.with(context).load(items.get(position).getAvatarUrl()).apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.p_logo).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).override(100, 100)).dontAnimate()).into(holder.avatarView);

        // The position is read now and stays fixed in the listener. If rows move without being
        // bound again, the toggle still reports the index it was bound at.
        final int adapterPosition = holder.getAdapterPosition();

        holder.followToggle.setOnClickListener(new ItemClickListener(this, adapterPosition));

    }

    @Override
    public int getItemCount() {
        // This is the size of the shared list, and changes to that list appear only after a notify
        // call.
        return items.size();
    }

    @Override
    public FollowingAdapter.FollowingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_following, parent, false);


        return new FollowingViewHolder(v);
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public class FollowingViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, usernameView;
        CircleImageView avatarView;
        ToggleButton followToggle;

        public FollowingViewHolder(View v) {
            super(v);

            nameView = v.findViewById(R.id.name);
            usernameView = v.findViewById(R.id.username);
            avatarView = v.findViewById(R.id.profilePic);
            // findViewById returns null for an id the layout lacks, and binding would then throw
            // NullPointerException.
            followToggle = v.findViewById(R.id.Follow);


        }
    }
}
