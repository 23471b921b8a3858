package info.zalnozo.materials.activity;

class FeatureAdResponseListener implements c.a.a.r.b_2<String> {

    final FeatureAdActivity activity;

    FeatureAdResponseListener(FeatureAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        // Passes the raw response on unchanged.
        activity.publicResponse3(response);
    }
}
