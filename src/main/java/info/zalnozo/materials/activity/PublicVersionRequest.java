/*
 * Volley string request that posts version data for PublicActivity: a fixed current_version of 3,
 * plus the user id, server version and ad version from the activity's preferences.
 */
package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

class PublicVersionRequest extends com.android.volley.toolbox.StringRequest {
    final PublicActivity activity;
        
        PublicVersionRequest(PublicActivity activity, int method, String url,
                             com.android.volley.Response.Listener listener,
                             com.android.volley.Response.ErrorListener errorListener) {
    
            super(method, url, listener, errorListener);
            this.activity = activity;
        }
        
        @Override
        protected Map < String, String > getParams() {
            // Volley builds this body at send time, so the preference values are read then, not
            // when the request is constructed.
            Map < String, String > params = new HashMap < String, String > ();
            params.put("current_version", String.valueOf(3));
    
            params.put("user_id", activity.preferences.getUserId());
            params.put("server_version", String.valueOf(activity.preferences.getServerVersion()));
            params.put("ad_version", String.valueOf(activity.preferences.getAdVersion()));
            return params;
            
        }
    }
