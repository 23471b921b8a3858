/*
 * Lists users in a RecyclerView, one item_people row each, with the name, a circular avatar and
 * three tap targets that hand the bound User to listener objects. Rows slide up and fade in the
 * first time each position is bound, unless animations are disabled. The adapter keeps the
 * caller's list object itself, so changes to that list show only after refreshItems().
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.data.model.User;

import butterknife.ButterKnife;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation2;
import info.zalnozo.materials.utils.PairActionListener;

import java.util.ArrayList;

public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Highest position already animated; it starts at -1 so that position 0 animates too.
     */
    private int lastAnimatedPosition = -1;
    private Context context;
    private int avatarSize;
    boolean animationsDisabled = false;
    private boolean staggerEnabled = true;
    ArrayList<User> comments;
    PairActionListener listener;

    public PeopleAdapter(Context context, ArrayList<User> comments, PairActionListener listener) {
        this.context = context;
        // Avatar edge in pixels; every avatar is resized to this square before the circle
        // transform.
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        this.comments = comments;
        this.listener = listener;

    }

    /**
     * Only positions beyond lastAnimatedPosition animate, so scrolling back up shows rows without
     * animation. With staggering on, the delay grows with position: position 5 waits 100 ms and
     * position 50 waits 1000 ms.
     */
    private void animateItem(View view, int position) {

        if (animationsDisabled) {
            return;
        }

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);

            view.animate()
                    .translationY(0).alpha(1.f)
                    .setStartDelay(staggerEnabled ? (position * 20) : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new PeopleAnimationListener(this))
                    .start();
        }
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_people, parent, false);
        CommentViewHolder viewHolder = new CommentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        animateItem(viewHolder.itemView, position);
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        final User user = this.comments.get(position);
        holder.tvComment.setText(user.getName());
        // New listeners are made on each bind and hold the User taken at this position, replacing
        // the ones from the row's previous binding.
        holder.inbox.setOnClickListener(new PeopleClickListener(this, user));
        holder.tvComment.setOnClickListener(new PeopleItemClickListener(this, user));
        holder.ivUserAvatar.setOnClickListener(new PeopleItemTapListener(this, user));
        // An empty avatar string falls back to the launcher icon. Both paths crop and resize to
        // avatarSize and apply the same circle transform.
        if (user.getAvatar().isEmpty()) {
            com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher).centerCrop().resize(avatarSize, avatarSize).transform(new CircleTransformation2()).into(holder.ivUserAvatar);
        } else {
            com.squareup.picasso.Picasso.with(context).load(user.getAvatar()).centerCrop().resize(avatarSize, avatarSize).transform(new CircleTransformation2()).into(holder.ivUserAvatar);
        }
    }

    public void setAnimationsDisabled(boolean animationsDisabled) {
        this.animationsDisabled = animationsDisabled;
    }


    public void refreshItems() {
        notifyDataSetChanged();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserAvatar;
        TextView tvComment;

        ImageButton inbox;

        /**
         * ButterKnife.bind fills the three view fields through
         * PeopleAdapter$CommentViewHolder_ViewBinding.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
