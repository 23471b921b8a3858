package info.zalnozo.materials.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class UserFeedLayoutManager extends LinearLayoutManager {
    final UserFeedFragment fragment;

    UserFeedLayoutManager(UserFeedFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    // Lay out extra space beyond the visible area so items are ready before they scroll in
    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Returns 300 pixels for every layout pass, whatever the state.
        return 300;
    }
}
