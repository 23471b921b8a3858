/*
 * Behaves the same as FeatureAdLayoutManager: a vertical linear layout manager that asks
 * RecyclerView to lay out 300 extra pixels past the visible area.
 */
package info.zalnozo.materials.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class FeatureAdLayoutManagerAlt extends LinearLayoutManager {

    final FeatureAdActivity activity;

    FeatureAdLayoutManagerAlt(FeatureAdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
