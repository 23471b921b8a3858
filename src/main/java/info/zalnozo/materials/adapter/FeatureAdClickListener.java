/*
 * Opens FeatureAdInsideActivity from the adapter's context for the tapped card, passing the ad id
 * under "id". The ad is read from the holder when the tap happens, so a reused holder sends the ad
 * it last bound.
 */
package info.zalnozo.materials.adapter;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.activity.FeatureAdInsideActivity;

class FeatureAdClickListener implements View.OnClickListener {
    final FeatureAdAdapter adapter;
    final FeatureAdAdapter.CellFeedViewHolder holder;

    FeatureAdClickListener(FeatureAdAdapter featureAdAdapter, FeatureAdAdapter.CellFeedViewHolder cellFeedViewHolder) {
        this.adapter = featureAdAdapter;
        this.holder = cellFeedViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The intent carries the id of the ad this card shows.
        Intent intent = new Intent(this.adapter.context, FeatureAdInsideActivity.class);
        intent.putExtra("id", this.holder.item.getId());
        this.adapter.context.startActivity(intent);
    }
}
