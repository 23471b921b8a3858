package info.zalnozo.materials.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Once the user drags the contact list, rows bound later no longer animate in.
 */
class ContactsScrollListener extends RecyclerView.OnScrollListener {
    final ContactsActivity activity;

    ContactsScrollListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.adapter.setAnimationDone(true);
        }
    }
}
