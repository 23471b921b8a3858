/*
 * Holds the views of a video cell in the liked-posts list, with a PlayerView where the image cell
 * has an ImageView. The class is abstract because it declares ToroPlayer but does not implement
 * that interface's playback methods.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.ToroPlayer;

public abstract class LikedAdapter$CellFeedViewHolderVideo extends RecyclerView.ViewHolder implements ToroPlayer {
    ImageButton btnComments;
    TextView ivFeedBottom;
    ImageView ivLike;
    TextView name;
    /**
     * The ExoPlayer view in which this cell's video is shown.
     */
    PlayerView playerView;
    CircleImageView profilePic;
    TextSwitcher tsLikesCounter;
    View vBgLike;
    RelativeLayout vImageRoot;

    /**
     * No view fields are set here; LikedAdapter$CellFeedViewHolderVideo_ViewBinding assigns them.
     */
    protected LikedAdapter$CellFeedViewHolderVideo() {
        super(null);
    }
}
