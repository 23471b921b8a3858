/*
 * Handles the server reply to the seen-list upload: when error is false it sets the session's
 * share-app upload list to a new empty list, and when error is true it logs the server message.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class SeenListResponseListener2 implements com.android.volley.Response.Listener < String > {
    
    final BaseDrawerActivity activity;
    
    SeenListResponseListener2(BaseDrawerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
        Log.e("PostSeenList", "response: " + response.toString());
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws if error is missing or not a boolean, and the reply is then logged
            // as a parse error.
            boolean error = jsonObject.getBoolean("error");
            if (!error) {
                activity.userSession.setShareAppListUpload(new ArrayList < String > ());
            } else {
                // A reply with error true but no message also throws here and is logged as a parse
                // error instead.
                String errorMsg = jsonObject.getString("message");
                Log.e("CommentActivity", errorMsg);
            }
        } catch (JSONException e) {
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}
