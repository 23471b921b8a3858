/*
 * Applies the app configuration returned by the server to PublicActivity's preferences: the app
 * update and forced update flags, plus the server connection settings and the ad link and version
 * when their flags are set. The body is read twice: the first pass checks every value the writes
 * will need, and the second stores them, so a partial response leaves the stored preferences
 * unchanged. Any failure, including malformed JSON, is logged at debug level.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONObject;

class PublicPlacesUpdateListener implements com.android.volley.Response.Listener<String> {
    final PublicActivity activity;

    PublicPlacesUpdateListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // the response carries access keys, so its body is not logged
        Log.e("PlacesActi", "response received");
        try {
            JSONObject jObj = new JSONObject(response);
            // Settings apply only when error is false. A missing key throws before anything
            // is stored, so the values already stored are kept as a whole.
            if (!jObj.getBoolean("error")) {
                // Values read in this pass are discarded; each read either succeeds or throws, and
                // a throw here skips every write below.
                jObj.getBoolean("android_update_available");
                jObj.getBoolean("force_update");
                if (jObj.getBoolean("server_update_available")) {
                    jObj.getString("server_ip");
                    jObj.getString("bucket_name");
                    jObj.getString("pool_id");
                    // Integer.valueOf rejects values such as "2.1" with NumberFormatException,
                    // which the catch of Exception also handles.
                    Integer.valueOf(jObj.getString("server_version"));
                    jObj.getString("aws_endpoint");
                    jObj.getString("access_key");
                    jObj.getString("secret_key");
                }
                if (jObj.getBoolean("ad_update_available")) {
                    jObj.getString("ad_link");
                    Integer.valueOf(jObj.getString("ad_version"));
                }


                // Both flags mirror the server exactly, so a false value clears a true value
                // stored earlier.
                if (jObj.getBoolean("android_update_available")) {
                    activity.preferences.setUpdateAvailable(true);
                } else {
                    activity.preferences.setUpdateAvailable(false);
                }
                if (jObj.getBoolean("force_update")) {
                    activity.preferences.setForceUpdate(true);
                } else {
                    activity.preferences.setForceUpdate(false);
                }
                // Server settings change only when flagged. A non-integer server_version throws
                // before any setting is saved, so none of the server settings change.
                if (jObj.getBoolean("server_update_available")) {
                    activity.preferences.setServerIp(jObj.getString("server_ip"));
                    activity.preferences.setBucketName(jObj.getString("bucket_name"));
                    activity.preferences.setPoolId(jObj.getString("pool_id"));
                    activity.preferences.setServerVersion(Integer.valueOf(jObj.getString("server_version")));
                    activity.preferences.setAwsEndpoint(jObj.getString("aws_endpoint"));

                    activity.preferences.setAccessKey(jObj.getString("access_key"));
                    activity.preferences.setSecretKey(jObj.getString("secret_key"));

                }
                // Unlike the update flags, the ad settings are only ever set here: a false
                // ad_update_available leaves the stored flag, link and version as they were.
                if (jObj.getBoolean("ad_update_available")) {
                    activity.preferences.setAdUpdateAvailable(true);
                    activity.preferences.setAdLink(jObj.getString("ad_link"));
                    activity.preferences.setAdVersion(Integer.valueOf(jObj.getString("ad_version")));

                }


            }
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
    }
}
