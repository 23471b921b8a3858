/*
 * LinearLayoutManager for NearbyActivity's list that reports a fixed 300 pixels of extra layout
 * space, so RecyclerView lays out items beyond the visible area before they scroll in.
 */
package info.zalnozo.materials.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class NearbyLayoutManager  extends LinearLayoutManager {
    final NearbyActivity activity;

    NearbyLayoutManager(NearbyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
