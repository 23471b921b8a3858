/*
 * Fills the six view fields of a FeatureAdAdapter.CellFeedViewHolder from its row view and
 * releases them on unbind. ButterKnife.bind in that holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalnozo.materials.R;

public class FeatureAdAdapter$CellFeedViewHolder_ViewBinding implements Unbinder {
    private FeatureAdAdapter.CellFeedViewHolder target;

    public FeatureAdAdapter$CellFeedViewHolder_ViewBinding(FeatureAdAdapter.CellFeedViewHolder cellFeedViewHolder, View view) {
        this.target = cellFeedViewHolder;
        // Each lookup throws if the id is absent or has another view type, so the row layout must
        // contain all six ids with these types.
        cellFeedViewHolder.profilePic = Utils.findRequiredViewAsType(view, R.id.profilePic, "field 'profilePic'", ImageView.class);
        cellFeedViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        cellFeedViewHolder.budget = Utils.findRequiredViewAsType(view, R.id.budget, "field 'budget'", TextView.class);
        cellFeedViewHolder.applied_count = Utils.findRequiredViewAsType(view, R.id.applied_count, "field 'applied_count'", TextView.class);
        cellFeedViewHolder.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
        cellFeedViewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind do nothing; afterwards the holder's fields are
        // null, so it must not be bound to data again.
        if (target != null) {
            target.profilePic = null;
            target.name = null;
            target.budget = null;
            target.applied_count = null;
            target.description = null;
            target.cardView = null;
            target = null;
        }
    }
}
