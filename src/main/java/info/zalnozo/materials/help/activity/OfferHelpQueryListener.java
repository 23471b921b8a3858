/*
 * Search box listener for the offer-help list. It reloads page 1 when the query is cleared, and on
 * submit when hasQuery reports a query.
 */
package info.zalnozo.materials.help.activity;

import android.support.v7.widget.SearchView;

class OfferHelpQueryListener implements SearchView.OnQueryTextListener {
    final OfferHelpActivity activity;

    OfferHelpQueryListener(OfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if(newText.equals("")){
            activity.fetchRequests(1);
        }
        // Returning false in both methods leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        if(activity.hasQuery()){
            activity.fetchRequests(1);
        }
        return false;
    }
}
