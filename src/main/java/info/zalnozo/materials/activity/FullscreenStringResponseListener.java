package info.zalnozo.materials.activity;

class FullscreenStringResponseListener implements c.a.a.r.b_2 < String > {
    
    final FullscreenActivity activity;
    
    FullscreenStringResponseListener(FullscreenActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Any response is ignored; nothing on the activity changes.
     */
    @Override
    public void a(String response) {
    }
}
