package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Once the user drags the people list, rows bound later no longer animate in.
 */
class PeopleScrollListener extends RecyclerView.OnScrollListener {
    final PeopleActivity activity;

    PeopleScrollListener(PeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.adapter.setAnimationsDisabled(true);
        }
    }
}
