/*
 * Connects an image cell holder's fields to views found by id in an inflated layout, and clears
 * them on unbind. The constructor needs a view containing all nine ids. unbind may be called once
 * and leaves every bound field null.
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

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;

public class LikedAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    private LikedAdapter$CellFeedViewHolder target;

    /**
     * The holder is stored so that unbind can later null the same fields.
     */
    public LikedAdapter$CellFeedViewHolder_ViewBinding(LikedAdapter$CellFeedViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view cannot be cast to the given class.
        target.ivFeedCenter = Utils.findRequiredViewAsType(view, R.id.ivFeedCenter, "field 'ivFeedCenter'", ImageView.class);
        target.ivFeedBottom = Utils.findRequiredViewAsType(view, R.id.ivFeedBottom, "field 'ivFeedBottom'", TextView.class);
        target.btnComments = Utils.findRequiredViewAsType(view, R.id.btnComments, "field 'btnComments'", ImageButton.class);
        // vBgLike is looked up without a type check because its field is declared as a plain View.
        target.vBgLike = Utils.findRequiredView(view, R.id.vBgLike, "field 'vBgLike'");
        target.ivLike = Utils.findRequiredViewAsType(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
        target.tsLikesCounter = Utils.findRequiredViewAsType(view, R.id.tsLikesCounter, "field 'tsLikesCounter'", TextSwitcher.class);
        target.profilePic = Utils.findRequiredViewAsType(view, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.vImageRoot = Utils.findRequiredViewAsType(view, R.id.vImageRoot, "field 'vImageRoot'", RelativeLayout.class);
    }

    /**
     * Releases the holder's view references.
     */
    public void unbind() {
        LikedAdapter$CellFeedViewHolder target = this.target;
        // A repeated unbind throws, because target was set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that any later unbind fails.
        this.target = null;
        target.ivFeedCenter = null;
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
