/*
 * Connects an ExploreAdapter$MyViewHolder to its layout by looking up the thumbnail and thumbnail1
 * ids in the given view, and clears those references on unbind.
 */
package info.zalnozo.materials.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class ExploreAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ExploreAdapter$MyViewHolder target;

    public ExploreAdapter$MyViewHolder_ViewBinding(ExploreAdapter$MyViewHolder exploreAdapter$MyViewHolder, View view) {
        this.target = exploreAdapter$MyViewHolder;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        exploreAdapter$MyViewHolder.thumbnail = Utils.findRequiredViewAsType(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        exploreAdapter$MyViewHolder.thumbnail1 = Utils.findRequiredViewAsType(view, R.id.thumbnail1, "field 'thumbnail1'", ImageView.class);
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
