/*
 * Success listener that logs the response body and hands it unchanged to
 * MaterialsFragment.parseMaterials.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

class QuotesResponseListener implements Response.Listener<String> {
    final MaterialsFragment svr;

    QuotesResponseListener(MaterialsFragment v) {
        this.svr = v;
    }

    @Override
    public void onResponse(String response) {
        Log.e(svr.tag, "response: " + response);
        svr.parseMaterials(response);
    }
}
