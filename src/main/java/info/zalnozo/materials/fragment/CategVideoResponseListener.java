package info.zalnozo.materials.fragment;

class CategVideoResponseListener implements c.a.a.r.b_2<String> {
    final CategVideoFragment fragment;

    CategVideoResponseListener(CategVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the raw body to parsePosts unchanged. Parsing is handled there.
     */
    @Override
    public void a(String response) {
        fragment.parsePosts(response);
    }
}
