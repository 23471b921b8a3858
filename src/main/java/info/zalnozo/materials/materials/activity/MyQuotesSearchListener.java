/*
 * Refetches page 1 of the quotes when the search box is cleared, or when a query is submitted
 * while the activity reports it has one.
 */
package info.zalnozo.materials.materials.activity;

import android.support.v7.widget.SearchView;

class MyQuotesSearchListener implements SearchView.OnQueryTextListener {
    final MyQuotesActivity activity;

    
    MyQuotesSearchListener(MyQuotesActivity activity) {
    
      this.activity = activity;
    }

      @Override
    public boolean onQueryTextChange(String query) {
        if(query.equals("")){
            activity.fetchQuotes(1);
        }

        // Returning false here and in onQueryTextSubmit lets SearchView also run its default
        // handling.
        return false;
    }
  @Override
    public boolean onQueryTextSubmit(String query) {
        if(activity.hasQuery()){
            activity.fetchQuotes(1);

        }

        return false;
    }

}
