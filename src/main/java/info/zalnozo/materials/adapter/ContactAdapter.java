/*
 * RecyclerView adapter that lists contacts with a circular avatar and name. Each row's inbox
 * button reports that contact's user id and name to a StringPairCallback. Rows slide and fade in
 * when first bound until the first of those animations ends. ContactAnimatorListener then sets
 * animationDone, and every later bind skips the animation.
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

import butterknife.ButterKnife;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation2;
import info.zalnozo.materials.utils.StringPairCallback;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to true by ContactAnimatorListener or setAnimationDone; once true, no more rows animate.
     */
    boolean animationDone = false;
    ArrayList<app.core.data.model.User> contacts;
    StringPairCallback contactListener;
    public Context context;
    private int avatarSize;
    /**
     * The starting value of -1 lets position 0 animate first, and each position animates at most
     * once.
     */
    private int lastAnimatedPosition = -1;
    private boolean staggerEnabled = true;

    public ContactAdapter(Context context, ArrayList<app.core.data.model.User> contacts, final StringPairCallback commentListener) {
        this.context = context;
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        this.contacts = contacts;
        this.contactListener = commentListener;
    }


    private void animateItem(View view, int position) {

        if (animationDone) {
            return;
        }

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);
            // With staggering on, the start delay is position * 20 ms, so position 3 waits 60 ms.
            view.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(staggerEnabled ? position * 20 : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new ContactAnimatorListener(this))
                    .start();
        }
    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);

        return new CommentViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        animateItem(viewHolder.itemView, position);
        CommentViewHolder holder = (CommentViewHolder) viewHolder;

        app.core.data.model.User contact = contacts.get(position);
        holder.tvComment.setText(contact.getName());
        // A new listener on each bind ties the inbox button to the contact at this position.
        holder.inbox.setOnClickListener(new ContactInboxClickListener(this, contact));

        // An empty avatar URL shows the launcher icon instead; both paths crop to avatarSize and
        // make the image circular.
        if(contact.getAvatar().isEmpty()) {
            com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher).centerCrop().resize(avatarSize, avatarSize).transform(new CircleTransformation2()).into(holder.ivUserAvatar);

        }
        else{
            com.squareup.picasso.Picasso.with(context).load(contact.getAvatar()).centerCrop().resize(avatarSize, avatarSize).transform(new CircleTransformation2()).into(holder.ivUserAvatar);
        }


    }

    public void setAnimationDone(boolean animationDone) {
        this.animationDone = animationDone;
    }



    /**
     * Filled by ContactAdapter$CommentViewHolder_ViewBinding; tvComment holds the contact's name.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView ivUserAvatar;
        TextView tvComment;
        ImageButton inbox;


        public CommentViewHolder(View item) {
            super(item);

            ButterKnife.bind(this, item);

        }
    }
}
