/*
 * Ties MyInquiryActivty's search view to its request list. A submitted query reloads page 1 only
 * when the activity reports a query, and clearing the text to empty reloads page 1 as well.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

/**
 * <code>SearchView.OnQueryTextListener</code> for MyInquiryActivty
 */
class MyInquirySearchListener implements SearchView.OnQueryTextListener {
    final MyInquiryActivty activity;

    MyInquirySearchListener(MyInquiryActivty activity){
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.hasSearchQuery()) {
            activity.fetchRequests(1);
        }
        // Returning false lets the SearchView carry out its default handling too.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            activity.fetchRequests(1);
        }
        return false;
    }
}
