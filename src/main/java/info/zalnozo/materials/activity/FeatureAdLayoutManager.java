/*
 * A vertical linear layout manager for the featured ads list that lays out 300 extra pixels beyond
 * the visible area, so off-screen items are prepared before they scroll in.
 */
package info.zalnozo.materials.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class FeatureAdLayoutManager extends LinearLayoutManager {
    final FeatureAdActivity activity;

    FeatureAdLayoutManager(FeatureAdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
