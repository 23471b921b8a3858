/*
 * Links the views of a group-feed image cell to GroupInsideAdapter.CellFeedViewHolder.
 * Construction resolves each id in source and assigns the view to the holder field that the
 * holder's bind method later reads. unbind reverses this by nulling each field, and it can run
 * only once per binding.
 */
package info.zalnozo.materials.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class GroupInsideAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    private GroupInsideAdapter.CellFeedViewHolder target;

    public GroupInsideAdapter$CellFeedViewHolder_ViewBinding(GroupInsideAdapter.CellFeedViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if the layout lacks the id or holds a view of
        // another class. The field name appears in the message.
        target.ivFeedCenter = Utils.findRequiredViewAsType(source, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
        target.ivFeedBottom = Utils.findRequiredViewAsType(source, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
        target.btnComments = Utils.findRequiredViewAsType(source, R.id.btnComments, "field 'btnComments'", ImageButton.class);
        target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
        // Looked up without a type, because the field is declared as View.
        target.vBgLike = Utils.findRequiredView(source, R.id.vBgLike, "field 'vBgLike'");
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
        target.tsLikesCounter = Utils.findRequiredViewAsType(source, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
        target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
        // vImageRoot must be bound too, because bind reads its resources to format the likes
        // count.
        target.vImageRoot = Utils.findRequiredViewAsType(source, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
    }

    /**
     * Any override of unbind has to call this one.
     */
    @CallSuper
    public void unbind() {
        GroupInsideAdapter.CellFeedViewHolder target = this.target;
        // A null target means the bindings were already cleared, so this throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, calling the holder's bind throws NullPointerException until the holder is
        // bound again.
        target.ivFeedCenter = null;
        target.ivFeedBottom = null;
        target.btnComments = null;
        target.btnLike = null;
        target.btnMore = null;
        target.vBgLike = null;
        target.ivLike = null;
        target.tsLikesCounter = null;
        target.profilePic = null;
        target.name = null;
        target.group_name = null;
        target.vImageRoot = null;
    }
}
