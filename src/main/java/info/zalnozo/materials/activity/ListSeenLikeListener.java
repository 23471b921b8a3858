/*
 * Receives item clicks from ListLikeAdapter on the seen list screen; onItemClick takes the id and
 * name and does nothing with them.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.adapter.ListLikeAdapter;

class ListSeenLikeListener implements ListLikeAdapter.OnItemClickListener {
    final ListSeenActivity activity;

    ListSeenLikeListener(ListSeenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String id, String name) {
    }
}
