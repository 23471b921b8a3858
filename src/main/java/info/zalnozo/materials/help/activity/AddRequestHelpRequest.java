/*
 * Volley string request that posts a help request built from the activity's form: needed item,
 * quantity, date, location and description, plus an image URL. Fields are read when Volley asks
 * for the body, and the session API key goes in the Authorization header. Any field that throws
 * while being read is sent as an empty string.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class AddRequestHelpRequest extends com.android.volley.toolbox.StringRequest {
    final AddRequestHelpActivity activity;
    final String url;

    /**
     * The parent gets reviewHelpUrl as the endpoint and replyRequestHelpUrl as the success
     * listener. The last argument, url, is stored separately and is used only as a form field.
     */
    AddRequestHelpRequest(AddRequestHelpActivity activity, int method, String reviewHelpUrl, com.android.volley.Response.Listener<String> replyRequestHelpUrl, com.android.volley.Response.ErrorListener requestError, String url) {
        super(method,reviewHelpUrl, replyRequestHelpUrl, requestError);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", activity.userSession.getApiKey());
        return params;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        try {
            params.put("needed_item",activity.neededItemInput.getText().toString());
        } catch (Exception e) {
            params.put("needed_item","");
        }
        try {
            params.put("needed_quantity",activity.neededQuantityInput.getText().toString());
        } catch (Exception e) {
            params.put("needed_quantity","");
        }
        try {
            params.put("needed_date",activity.neededDateInput.getText().toString());
        } catch (Exception e) {
            params.put("needed_date","");
        }

        try {
            params.put("location",activity.locationInput.getText().toString());
        } catch (Exception e) {
            params.put("location","");
        }
        try {
            params.put("description",activity.descriptionInput.getText().toString());
        } catch (Exception e) {
            params.put("description","");
        }
        try {
            // The URL is sent once the upload listener has set hasUrl after a completed transfer.
            // Before that, or after a failed upload, the "url" field is an empty string.
            if(activity.hasUrl){
                params.put("url",url);
            }
            else {
                params.put("url","");
            }
        } catch (Exception e) {
            params.put("url","");
        }
        Log.e("params", params.toString());
        return params;
    }

}
