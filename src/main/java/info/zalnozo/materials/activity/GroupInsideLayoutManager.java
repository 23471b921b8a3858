package info.zalnozo.materials.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Layout manager of the group feed. It lays out a fixed 300 px beyond the screen so the next post
 * is ready before it scrolls in, like the nearby feed.
 */
class GroupInsideLayoutManager extends LinearLayoutManager {
    final GroupInsideActivity activity;

    GroupInsideLayoutManager(GroupInsideActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return 300;
    }
}
