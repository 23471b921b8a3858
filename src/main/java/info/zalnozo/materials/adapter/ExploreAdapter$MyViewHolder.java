/*
 * Grid cell holder with two image views; its constructor leaves both null until
 * ExploreAdapter$MyViewHolder_ViewBinding assigns them.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class ExploreAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    ImageView thumbnail1;

    protected ExploreAdapter$MyViewHolder(View itemView) {
        super(itemView);
    }
}
