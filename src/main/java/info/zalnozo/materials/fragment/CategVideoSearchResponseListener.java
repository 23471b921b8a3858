/*
 * Volley success listener that passes the raw search response to the search fragment's post parser
 * and does no handling of its own.
 */
package info.zalnozo.materials.fragment;

class CategVideoSearchResponseListener implements com.android.volley.Response.Listener<String> {
    final CategVideoSearchFragment fragment;

    CategVideoSearchResponseListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.parsePosts(response);
    }
}
