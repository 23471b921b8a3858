/*
 * Fills a like-list row holder's avatar, name and layout fields from an item view, and nulls them
 * on unbind. The constructor needs a view with all three ids, and unbind may run once.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class ListLikeAdapter$CommentViewHolder_ViewBinding implements Unbinder {
    private ListLikeAdapter.CommentViewHolder target;

    public ListLikeAdapter$CommentViewHolder_ViewBinding(ListLikeAdapter.CommentViewHolder commentViewHolder, View view) {
        this.target = commentViewHolder;
        // Each lookup throws, naming the quoted field, if the id is absent or the view has a
        // different type.
        commentViewHolder.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        commentViewHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        commentViewHolder.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    public void unbind() {
        ListLikeAdapter.CommentViewHolder commentViewHolder = this.target;
        // A second unbind sees a null target and throws.
        if (commentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        commentViewHolder.ivUserAvatar = null;
        commentViewHolder.tvName = null;
        commentViewHolder.layout = null;
    }
}
