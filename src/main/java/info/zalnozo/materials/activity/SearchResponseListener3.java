package info.zalnozo.materials.activity;

/**
 * Passes the raw response body unchanged to loadCategories.
 */
class SearchResponseListener3 implements c.a.a.r.b_2<String> {

    final SearchActivity activity;

    SearchResponseListener3(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {
        activity.loadCategories(s);
    }
}
