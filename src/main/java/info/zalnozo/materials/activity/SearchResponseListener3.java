/*
 * Volley listener that hands a successful search categories response straight to the activity's
 * loadCategories, the same method the cache fallback feeds.
 */
package info.zalnozo.materials.activity;

class SearchResponseListener3 implements com.android.volley.Response.Listener<String> {

    final SearchActivity activity;

    SearchResponseListener3(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        activity.loadCategories(s);
    }
}
