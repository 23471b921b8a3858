/*
 * Connects the views of a group-feed video cell to the holder's fields and later disconnects them.
 * The constructor looks up each view by id in source and stores it in target. unbind sets every
 * one of those fields back to null. A binding can be unbound only once.
 */
package info.zalnozo.materials.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class GroupInsideAdapter$CellFeedViewHolderVideo_ViewBinding implements Unbinder {
    private GroupInsideAdapter.CellFeedViewHolderVideo target;

    public GroupInsideAdapter$CellFeedViewHolderVideo_ViewBinding(GroupInsideAdapter.CellFeedViewHolderVideo target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has a different type. The quoted field name goes into that message.
        target.playerView = (PlayerView) Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.ivFeedBottom = Utils.findRequiredViewAsType(source, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
        target.btnComments = Utils.findRequiredViewAsType(source, R.id.btnComments, "field 'btnComments'", ImageButton.class);
        target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageButton.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
        // vBgLike is declared as a plain View, so it is looked up without a type check.
        target.vBgLike = Utils.findRequiredView(source, R.id.vBgLike, "field 'vBgLike'");
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
        target.tsLikesCounter = Utils.findRequiredViewAsType(source, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
        target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call this version, or the holder fields stay set.
     */
    @CallSuper
    public void unbind() {
        GroupInsideAdapter.CellFeedViewHolderVideo target = this.target;
        // target is cleared before the fields, so a second unbind fails here rather than clearing
        // a holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views, including the
        // player view.
        target.playerView = null;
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
    }
}
