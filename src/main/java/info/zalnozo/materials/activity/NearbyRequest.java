/*
 * A Volley string request for nearby posts. It sends the user id, a fixed range, the coordinates
 * of the Location given at construction, and the page number as form parameters. All values are
 * turned into strings when Volley builds the body.
 */
package info.zalnozo.materials.activity;

import android.location.Location;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class NearbyRequest extends StringRequest {
    final NearbyActivity activity;

    final Location location;
    final int page;

    NearbyRequest(NearbyActivity activity, int method, String url,
                  Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                  Location location, int page) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.location = location;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // When getUserId returns null, the fixed value "9" is sent in its place.
        params.put("user_id", activity.serverConfig.getUserId() != null ? activity.serverConfig.getUserId() : "9");
        // The range is always 0 to 50 and cannot be set by the caller.
        params.put("min_range", "0");
        params.put("max_range", "50");
        // The location must be non-null by send time; latitude and longitude are sent with
        // String.valueOf, for example "51.5".
        params.put("latitude", String.valueOf(this.location.getLatitude()));
        params.put("longitude", String.valueOf(this.location.getLongitude()));
        params.put("page", String.valueOf(this.page));
        Log.e(NearbyActivity.TAG, "Params: " + params.toString());
        return params;
    }
}
