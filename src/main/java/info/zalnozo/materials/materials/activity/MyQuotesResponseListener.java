/*
 * Logs the raw body of a successful quotes request and passes it to MyQuotesActivity.parseQuotes,
 * the same parser the error path uses for cached data.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

class MyQuotesResponseListener implements com.android.volley.Response.Listener<String> {
    final MyQuotesActivity activity;


MyQuotesResponseListener(MyQuotesActivity activity) {
this.activity = activity;
}

@Override
public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);
        activity.parseQuotes(response);

        }
        };
