package info.zalnozo.materials.activity;

import android.os.Handler;

/**
 * Hands the response and its mode to loadPosts. Mode 1 also schedules checkUpdate() 3000 ms later.
 */
class PublicResponseListener implements com.android.volley.Response.Listener<String> {

    final PublicActivity activity;

    final int mode;

    PublicResponseListener(PublicActivity pActivity, int pMode) {
        this.activity = pActivity;

        this.mode = pMode;
    }

    @Override
    public void onResponse(String response) {

        activity.loadPosts(response, mode);

        if (mode == 1) {
            new Handler().postDelayed(new DelayedRefreshRunnable(this), 3000);
        }
    }

}
