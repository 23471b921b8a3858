/*
 * ButterKnife binding that fills a comment row holder's view fields from its layout and clears
 * them again on unbind.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

/**
 * ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding", so renaming
 * either side breaks the binding.
 */
public class CommentsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    private CommentsAdapter.CommentViewHolder holder;

    public CommentsAdapter$CommentViewHolder_ViewBinding(CommentsAdapter.CommentViewHolder holder, View view) {
        this.holder = holder;

        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // there has a different type.
        holder.delete= Utils.findRequiredViewAsType(view, R.id.delete, "field 'delete'", ImageButton.class);
        holder.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        holder.tvComment = Utils.findRequiredViewAsType(view, R.id.tvComment, "field 'tvComment'", TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The null check turns a second unbind into a no-op.
        if (holder != null) {
            holder.delete = null;
            holder.ivUserAvatar = null;
            holder.tvComment = null;
            holder.tvName = null;
            holder = null;
        }
    }
}
