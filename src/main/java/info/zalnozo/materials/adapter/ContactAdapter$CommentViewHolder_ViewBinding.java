/*
 * ButterKnife binding that looks up a contact row's avatar, name text and inbox button, and sets
 * them to null on unbind.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class ContactAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    private ContactAdapter.CommentViewHolder holder;

    public ContactAdapter$CommentViewHolder_ViewBinding(ContactAdapter.CommentViewHolder holder, View view) {
        this.holder = holder;


        // Each lookup throws if the id is missing from the inflated layout or the view there has a
        // different type.
        holder.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        holder.tvComment = Utils.findRequiredViewAsType(view, R.id.tvComment, "field 'tvComment'", TextView.class);
        holder.inbox = Utils.findRequiredViewAsType(view, R.id.inbox, "field 'inbox'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ContactAdapter.CommentViewHolder holder = this.holder;
        // A second unbind throws, while the comment row binding ignores one.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.ivUserAvatar = null;
        holder.tvComment = null;
        holder.inbox = null;
    }
}
