package info.zalnozo.materials.activity;

class ForceUpdateListener implements c.a.a.r.b_2<String> {
    final ForceUpdateActivity activity;

    ForceUpdateListener(ForceUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * The response body is ignored.
     */
    @Override
    public void a(String response) {

    }
}
