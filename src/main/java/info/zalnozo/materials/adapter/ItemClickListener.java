package info.zalnozo.materials.adapter;

import android.view.View;

/**
 * Reports the position fixed when the listener was attached, along with the user id of the
 * item found at that position when clicked.
 */
class ItemClickListener implements View.OnClickListener {
    final FollowingAdapter adapter;
    final int position;

    ItemClickListener(FollowingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onIndexedResult(position, adapter.items.get(position).getUserId());
    }
}
