/*
 * Holds view references for a UserVideoAdapter row: buttons, text views, the center ImageView, a
 * CircleImageView and vBgLike. UserVideoAdapter$CellFeedViewHolder_ViewBinding assigns them by id
 * and nulls them on unbind. The class adds no behaviour beyond RecyclerView.ViewHolder.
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

public class UserVideoAdapter$CellFeedViewHolder
  extends RecyclerView.ViewHolder
{
  ImageButton btnComments;
  ImageButton btnLike;
  ImageButton btnMore;
  TextView comment;
  TextView group_name;
  TextView ivFeedBottom;
  ImageView ivFeedCenter;
  ImageView ivLike;
  TextView like;
  TextView name;
  CircleImageView profilePic;
  TextSwitcher tsLikesCounter;
  View vBgLike;
  RelativeLayout vImageRoot;
  
  protected UserVideoAdapter$CellFeedViewHolder()
  {
    super(null);
  }
}
