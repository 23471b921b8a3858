/*
 * Holds the views of an image cell in the liked-posts list. The fields are package-private so the
 * matching _ViewBinding class in this package can assign them from a layout and later null them.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LikedAdapter$CellFeedViewHolder extends RecyclerView.ViewHolder {
    ImageButton btnComments;
    TextView ivFeedBottom;
    ImageView ivFeedCenter;
    ImageView ivLike;
    TextView name;
    CircleImageView profilePic;
    /**
     * A TextSwitcher animates between its two child text views when its text changes, which suits
     * a changing like count.
     */
    TextSwitcher tsLikesCounter;
    View vBgLike;
    RelativeLayout vImageRoot;

    /**
     * The view fields are not set here; LikedAdapter$CellFeedViewHolder_ViewBinding assigns them.
     */
    protected LikedAdapter$CellFeedViewHolder() {
        super(null);
    }
}
