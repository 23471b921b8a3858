/*
 * Logs a failed people-explore request under the "demo" tag. The activity reference is stored, but
 * no view is changed and nothing is retried.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class PeopleExploreErrorListener implements Response.ErrorListener {

    final PeopleExploreActivityNew activity;

    PeopleExploreErrorListener(PeopleExploreActivityNew pean) {
        activity = pean;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;

        // The NetworkResponse object is concatenated rather than a status number, so the log shows
        // its toString or "null".
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
