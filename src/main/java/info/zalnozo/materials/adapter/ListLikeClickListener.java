/*
 * Click handler that forwards a category and value, both fixed when the listener is built, to
 * ListLikeAdapter's listener; the clicked view and row position are not sent.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class ListLikeClickListener implements View.OnClickListener {
    final ListLikeAdapter adapter;
    final String title;
    final String value;

    ListLikeClickListener(ListLikeAdapter listLikeAdapter, String category, String value) {
        this.adapter = listLikeAdapter;
        this.title = category;
        this.value = value;
    }

    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.title, this.value);
    }
}
