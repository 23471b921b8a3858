/*
 * Logs the new-download post response and records in preferences that it was sent, whatever the
 * body says.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class PostDownloadResponseListener implements com.android.volley.Response.Listener<String> {
    final PublicActivity activity;

    PostDownloadResponseListener(PublicActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        Log.e("BaseDrawerActivity", "postNewDownloadResponse: " + response);
        activity.preferences.setNewDownload(true);
    }
}
