package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Records that the new-download post was answered.
 */
class PostDownloadResponseListener implements c.a.a.r.b_2<String> {
    final PublicActivity activity;

    PostDownloadResponseListener(PublicActivity activity) {
        this.activity = activity;
    }

    public void a(String response) {
        Log.e("BaseDrawerActivity", "postNewDownloadResponse: " + response);
        // The flag is set for any response body. The body is not parsed.
        activity.preferences.setNewDownload(true);
    }
}
