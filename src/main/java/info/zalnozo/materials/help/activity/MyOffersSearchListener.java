/*
 * Reloads offers from page 1 when a non-empty query is submitted or the box is cleared; other
 * edits do nothing. MyOffersRequest picks up the box text as the keyword.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.SearchView;

class MyOffersSearchListener implements SearchView.OnQueryTextListener {
    final MyOffersActivity activity;

    MyOffersSearchListener(MyOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.hasQuery()) {
            activity.fetchOffers(1);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            activity.fetchOffers(1);
        }
        return false;
    }
}
