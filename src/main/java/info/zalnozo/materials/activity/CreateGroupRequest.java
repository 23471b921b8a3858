/*
 * Builds the Volley request that creates a group. Description and nickname are fixed when the
 * request is constructed. The Google id and name, the coordinates and the photo URL are read from
 * the activity when Volley builds the body, so any change made after queueing but before sending
 * is what gets sent.
 */
package info.zalnozo.materials.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class CreateGroupRequest extends StringRequest {

    final MakeGroupActivity activity;
    final String description;
    final String nickname;

    CreateGroupRequest(MakeGroupActivity activity, int method, String apiUrl, Response.Listener<String> listener, Response.ErrorListener errorListener, String description, String nickname) {
        super(method, apiUrl, listener, errorListener);
        this.activity = activity;
        this.description = description;
        this.nickname = nickname;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The API key is read through a new AppPreferences on the application context on every
        // header call.
        params.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters
        Map<String, String> params = new HashMap<>();

        params.put("google_id", activity.userSession.getGoogleId());
        params.put("image_url", activity.photoUrl);
        params.put("description", description);
        params.put("google_name", activity.userSession.getGoogleName());
        params.put("nickname", nickname);
        // Coordinates are sent as text through String.valueOf, so a latitude of 52.25 becomes
        // "52.25".
        params.put("latitude", String.valueOf(activity.userSession.getLatitude()));
        params.put("longitude", String.valueOf(activity.userSession.getLongitude()));

        return params;
    }
}
