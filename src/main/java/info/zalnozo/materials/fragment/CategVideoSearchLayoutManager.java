package info.zalnozo.materials.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class CategVideoSearchLayoutManager extends LinearLayoutManager {
    final CategVideoSearchFragment fragment;

    CategVideoSearchLayoutManager(CategVideoSearchFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
    }

    // Lay out extra space beyond the visible area so items are ready before they scroll in
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
