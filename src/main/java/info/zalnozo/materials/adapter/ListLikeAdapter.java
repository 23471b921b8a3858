/*
 * Shows a list of Comment records as rows, each with the user's name and a round avatar, and
 * reports a row tap as that user's id and name. The adapter keeps the caller's list, not a copy,
 * so the caller edits that list and then calls refresh to redraw. Rows are inflated from
 * item_like_list and bound through ButterKnife.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import app.core.data.model.Comment;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation2;

import java.util.ArrayList;

public class ListLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int lastPosition = 0;
    private int selectedPosition = -1;
    ArrayList<Comment> comments;
    private Context context;
    private boolean enabled = true;
    OnItemClickListener listener;
    private boolean loading = false;
    private int avatarSize;

    /**
     * Receives the id and name of the user on the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(String userId, String userName);
    }

    /**
     * ButterKnife.bind fills these fields through the
     * ListLikeAdapter$CommentViewHolder_ViewBinding class in this package.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserAvatar;
        LinearLayout layout;
        TextView tvName;

        public CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ListLikeAdapter(Context context, ArrayList<Comment> comments,OnItemClickListener listener) {
        this.context = context;
        // Read once in pixels and used as both width and height for every avatar resize.
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        this.comments = comments;
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void reset() {

    }

    /**
     * notifyDataSetChanged rebinds all visible rows with no item animations; call it after
     * changing the shared comments list.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so adding to that list without a notify
        // leaves the view out of step.
        return this.comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row layout's parameters apply, while attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_like_list, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        Comment comment = this.comments.get(position);
        viewHolder.tvName.setText(comment.getUser().getName());
        // An empty avatar string loads the launcher icon instead, with the same crop, size and
        // circle transform so both kinds of row look alike.
        if (comment.getUser().getAvatar().isEmpty()) {
            Picasso.with(this.context).load(R.drawable.ic_launcher).centerCrop().resize(this.avatarSize, this.avatarSize).transform(new CircleTransformation2()).into(viewHolder.ivUserAvatar);
        } else {
            Picasso.with(this.context).load(comment.getUser().getAvatar()).centerCrop().resize(this.avatarSize, this.avatarSize).transform(new CircleTransformation2()).into(viewHolder.ivUserAvatar);
        }


        String userId = comment.getUser().getId();
        String userName = comment.getUser().getName();

        // A new listener is set on every bind and replaces the one from the holder's earlier row,
        // so a recycled row reports its current user.
        viewHolder.layout.setOnClickListener(new ListLikeClickListener(this, userId,userName));
    }
}
