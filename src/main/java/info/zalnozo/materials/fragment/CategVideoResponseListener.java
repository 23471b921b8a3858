/*
 * Volley success listener that hands the raw category feed response straight to the fragment's
 * post parser.
 */
package info.zalnozo.materials.fragment;

class CategVideoResponseListener implements com.android.volley.Response.Listener<String> {
    final CategVideoFragment fragment;

    CategVideoResponseListener(CategVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.parsePosts(response);
    }
}
