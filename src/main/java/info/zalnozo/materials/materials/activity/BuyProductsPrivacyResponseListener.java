/*
 * Reads the server reply to a privacy change of BuyProductsActivityNew. When its "error" field is
 * false, it flips the activity's isPrivate flag and sets the button text to match. The new state
 * comes from the activity's current flag, not from any value in the reply.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <code>Response.Listener</code> that toggles the private state of BuyProductsActivityNew
 */
class BuyProductsPrivacyResponseListener  implements Response.Listener<String> {
    final BuyProductsActivityNew activity;

    BuyProductsPrivacyResponseListener(BuyProductsActivityNew activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            // Each successful reply flips the state once: private becomes public and public
            // becomes private. A reply with error true, or one that fails to parse, leaves both
            // flag and label unchanged.
            if(!error)
                if(activity.isPrivate)
                {
                    activity.btnPrivate.setText("public");
                    activity.isPrivate = false;
                }
                else
                {
                    activity.btnPrivate.setText("private");
                    activity.isPrivate = true;
                }

        } catch (JSONException e) {
            // JSON error
            Log.e("demo", "json parsing error: " + e.getMessage());
        }}
}
