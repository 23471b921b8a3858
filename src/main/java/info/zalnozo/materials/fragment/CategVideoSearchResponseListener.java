package info.zalnozo.materials.fragment;

class CategVideoSearchResponseListener implements c.a.a.r.b_2<String> {
    final CategVideoSearchFragment fragment;

    CategVideoSearchResponseListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String response) {
        // Passes the raw body to parsePosts unchanged. Parsing is handled there.
        fragment.parsePosts(response);
    }
}
