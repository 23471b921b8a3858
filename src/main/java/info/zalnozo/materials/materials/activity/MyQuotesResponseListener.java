package info.zalnozo.materials.materials.activity;

import android.util.Log;

class MyQuotesResponseListener implements c.a.a.r.b_2<String> {
    final MyQuotesActivity activity;


MyQuotesResponseListener(MyQuotesActivity activity) {
this.activity = activity;
}

@Override
public void a(String response) {
        Log.e(activity.tag, "response: " + response);
        // The raw body goes to parseQuotes, the same parser used for cached data.
        activity.parseQuotes(response);

        }
        };
