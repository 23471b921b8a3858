/*
 * Assigns the two ImageView fields of GridLayoutExploreAdapter.MyViewHolder from its cell view
 * when ButterKnife.bind runs in that holder's constructor, and nulls them on unbind.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class GridLayoutExploreAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private GridLayoutExploreAdapter.MyViewHolder target;

    public GridLayoutExploreAdapter$MyViewHolder_ViewBinding(GridLayoutExploreAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // A missing id or a view of another type makes the lookup throw, so gallery_thumbnail must
        // supply both ids.
        myViewHolder.thumbnail = Utils.findRequiredViewAsType(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        myViewHolder.thumbnail1 = Utils.findRequiredViewAsType(view, R.id.thumbnail1, "field 'thumbnail1'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.thumbnail = null;
            target.thumbnail1 = null;
            target = null;
        }
    }
}
