/*
 * RecyclerView adapter that shows comments with a circular avatar, name and text, and lets the
 * signed-in user delete their own. Rows slide and fade in the first time each position is bound.
 * Each row's delete button is bound to its comment; deleteComment builds a DeleteCommentRequest
 * and queues it on the app-wide Volley queue, and its response and error listeners receive this
 * adapter. The list passed to the constructor is the one read on every bind, so changes to it
 * appear after refresh.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CircleTransformation2;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.ResultCallback;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<app.core.data.model.Comment> comments;
    boolean animationDisabled = false;
    Context context;
    private ResultCallback commentListener;
    private int avatarSize;
    private int firstPosition = 0;
    /**
     * Highest position animated so far; the starting value of -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;
    private boolean staggerEnabled = true;

    public CommentsAdapter(Context context, ArrayList<app.core.data.model.Comment> comments, final ResultCallback commentListener) {
        this.context = context;
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        this.comments = comments;
        this.commentListener = commentListener;
    }

    /**
     * Each position animates only once: binding the same or a lower position later skips the
     * animation, so scrolling back does not replay it.
     */
    private void animateItem(View view, int position) {
        if (animationDisabled) {
            return;
        }

        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);
            // With staggering on, the start delay grows by 20 ms per position, so position 5 waits
            // 100 ms.
            view.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(staggerEnabled ? position * 20 : 0)
                    .setInterpolator(new DecelerateInterpolator(2.f))
                    .setDuration(300)
                    .setListener(new CommentsAnimationListener(this))
                    .start();
        }
    }

    /**
     * Sets a listener at creation time; onBindViewHolder replaces it with one tied to the bound
     * comment.
     */
    private void bindDeleteClick( View view, final CommentViewHolder holder) {

        holder.delete.setOnClickListener(new CommentsClickListener(this));

    }

    /**
     * Sends a POST (Volley method 1) to the server address from AppPreferences plus
     * "/delete_comment"; the outcome goes to CommentDeleteResponseListener or
     * CommentDeleteErrorListener.
     */
    public void deleteComment(final String comment_id){

        Log.e("DeletePost", "error: false  ");

        final String serverIp = new AppPreferences(context).getServerIp();
        String URL = serverIp + "/delete_comment";

        com.android.volley.Request<String> request = new DeleteCommentRequest(this, 1, URL,
                new CommentDeleteResponseListener(this), new CommentDeleteErrorListener(this), comment_id
                );

        int socketTimeout = 0;
        // Initial timeout of 0 ms, one retry and a backoff multiplier of 1.0.
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout, 1, 1.0F);
        request.setRetryPolicy(policy);

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(request);


    }




    public void clear() {

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        CommentViewHolder holder = new CommentViewHolder(view);
        // Holders from this adapter are never returned to the recycled pool.
        holder.setIsRecyclable(false);

        bindDeleteClick(view, holder);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The animation runs before the data is bound and only changes translation and alpha.
        animateItem(viewHolder.itemView, position);
        CommentViewHolder holder = (CommentViewHolder) viewHolder;

        app.core.data.model.Comment comment = comments.get(position);
        holder.tvComment.setText(comment.getText());
        holder.tvName.setText(comment.getUser().getName());

        AppPreferences appPreferences = new AppPreferences(context);

        Log.e("CommentsAdapter", "comment user id " + comment.getUser().getUserId());
        Log.e("CommentsAdapter", "main user id " + appPreferences.getUserId());

        // The delete button is hidden for comments by other users; nothing here makes it visible
        // again.
        if(!comment.getUser().getUserId().equals(appPreferences.getUserId())){
            holder.delete.setVisibility(View.GONE);
        }

        // Replaces the creation-time listener so the click carries this comment.
        holder.delete.setOnClickListener(new CommentDeleteClickListener(this, comment));
        // An empty avatar URL falls back to the launcher icon; both paths crop to an avatarSize
        // square and make it circular.
        if(comment.getUser().getAvatar().isEmpty()) {
            com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_launcher).centerCrop().resize(avatarSize, avatarSize).transform(new CircleTransformation2()).into(holder.ivUserAvatar);

        }
        else{
            com.squareup.picasso.Picasso.with(context).load(comment.getUser().getAvatar()).centerCrop().resize(avatarSize, avatarSize).transform(new CircleTransformation2()).into(holder.ivUserAvatar);
        }

    }

    /**
     * When disabled, animateItem returns at once and rows keep their normal position and alpha.
     */
    public void setAnimationDisabled(boolean disabled) {
        animationDisabled = disabled;
    }

    public void setStaggerEnabled(boolean enabled) {
        staggerEnabled = enabled;
    }

    /**
     * Redraws every row from the current comments list.
     */
    public void refresh(){
        this.notifyDataSetChanged();
    }



    public interface CommentActionCallback{
    }


    /**
     * These fields are filled by CommentsAdapter$CommentViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivUserAvatar;
        TextView tvComment;
        ImageButton delete;


        public CommentViewHolder(View item) {
            super(item);

            ButterKnife.bind(this, item);

        }
    }

}
