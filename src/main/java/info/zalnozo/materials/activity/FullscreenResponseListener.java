package info.zalnozo.materials.activity;

/**
 * Success handler that ignores the response body.
 */
class FullscreenResponseListener implements c.a.a.r.b_2<String> {
    final FullscreenActivity activity;

    FullscreenResponseListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
    }
}
