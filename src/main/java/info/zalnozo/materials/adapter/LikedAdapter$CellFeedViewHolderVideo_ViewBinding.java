/*
 * Connects a video cell holder's fields to views found by id in an inflated layout, and clears
 * them again on unbind. The constructor needs a view that contains every listed id. unbind may
 * then be called once, after which all nine view fields of the holder are null.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class LikedAdapter$CellFeedViewHolderVideo_ViewBinding implements Unbinder {
    private LikedAdapter$CellFeedViewHolderVideo target;

    /**
     * The binding keeps the holder so that unbind can later null the same fields it set here.
     */
    public LikedAdapter$CellFeedViewHolderVideo_ViewBinding(LikedAdapter$CellFeedViewHolderVideo target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing from the view or the view has a different type.
        target.playerView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.ivFeedBottom = Utils.findRequiredViewAsType(view, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
        target.btnComments = Utils.findRequiredViewAsType(view, R.id.btnComments, "field 'btnComments'", ImageButton.class);
        // vBgLike uses findRequiredView with no cast because the field is a plain View.
        target.vBgLike = Utils.findRequiredView(view, R.id.vBgLike, "field 'vBgLike'");
        target.ivLike = Utils.findRequiredViewAsType(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
        target.tsLikesCounter = Utils.findRequiredViewAsType(view, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
        target.profilePic = Utils.findRequiredViewAsType(view, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.vImageRoot = Utils.findRequiredViewAsType(view, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
    }

    /**
     * Drops every view reference held by the holder.
     */
    public void unbind() {
        LikedAdapter$CellFeedViewHolderVideo target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before the holder's fields are nulled.
        this.target = null;
        target.playerView = null;
        target.ivFeedBottom = null;
        target.btnComments = null;
        target.vBgLike = null;
        target.ivLike = null;
        target.tsLikesCounter = null;
        target.profilePic = null;
        target.name = null;
        target.vImageRoot = null;
    }
}
