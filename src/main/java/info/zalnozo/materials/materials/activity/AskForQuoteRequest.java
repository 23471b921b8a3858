/*
 * A Volley string request that posts a quote request from AskForQuoteActivity. The Authorization
 * header holds the session API key. The form body takes the needed item, quantity, date, location
 * and description inputs plus an image URL. The URL is sent only when the activity's isReady flag
 * is true, which AskForQuoteUploadListener sets when the upload completes; otherwise the url key
 * is an empty string.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 *  <code>StringRequest</code> for AskForQuoteActivity
 */
class AskForQuoteRequest extends StringRequest {

    final AskForQuoteActivity activity;
    /**
     * URL of the uploaded image, taken from the last constructor argument urla; the url argument
     * before it is the endpoint handed to StringRequest.
     */
    final String url;

    AskForQuoteRequest(AskForQuoteActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String urla){
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.url = urla;
    }

    /**
     * Passing some request headers
     */

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Each input is read in its own try block, so a failure empties that key alone and the
        // rest of the body is still built.
        try {
            params.put("needed_item", activity.neededItemInput.getText().toString());
        } catch (Exception e) {
            params.put("needed_item", "");
        }
        try {
            params.put("needed_quantity", activity.neededQuantityInput.getText().toString());
        } catch (Exception e) {
            params.put("needed_quantity", "");
        }
        try {
            // The date goes out exactly as typed, with no parsing or format check.
            params.put("needed_date", activity.neededDateInput.getText().toString());
        } catch (Exception e) {
            params.put("needed_date", "");
        }
        try {
            params.put("location", activity.locationInput.getText().toString());
        } catch (Exception e) {
            params.put("location", "");
        }
        try {
            params.put("description", activity.descriptionInput.getText().toString());
        } catch (Exception e) {
            params.put("description", "");
        }
        try {
            // isReady is read when the body is built, not when the request was created.
            if(activity.isReady)
            {
            params.put("url", url);
            }
            else
            {
                params.put("url", "");
            }
        } catch (Exception e) {
            params.put("url", "");
        }
        // Logs the complete body, including user input and the image URL.
        Log.e("params", params.toString());
        return params;
    }
}
