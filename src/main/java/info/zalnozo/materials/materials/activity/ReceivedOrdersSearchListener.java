/*
 * Refetches page 1 of orders on submit when the activity reports a query, and again whenever the
 * search box is cleared.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

class ReceivedOrdersSearchListener implements SearchView.OnQueryTextListener {
    final ReceivedOrdersActivity activity;

    ReceivedOrdersSearchListener(ReceivedOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (this.activity.hasQuery()) {
            this.activity.fetchOrders(1);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Only clearing the text triggers a fetch; typing non-empty text fetches nothing until it
        // is submitted.
        if (query.equals("")) {
            this.activity.fetchOrders(1);
        }
        return false;
    }
}
