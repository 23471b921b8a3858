/*
 * Builds the form request that saves a material. Headers carry the API key from the activity's
 * preferences. The body is read from the activity's input fields when Volley asks for it, so it
 * reflects the form as it is at send time. Each field is read inside its own try, so a failure on
 * one key stores an empty string for it while the others still go out.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class AddMaterialRequest extends com.android.volley.toolbox.StringRequest {

    /**
     * Image address sent as url, but only while the activity's isReady flag is true.
     */
    final String imageUrl;

    final AddNewMaterialActivity activity;

    AddMaterialRequest(AddNewMaterialActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String imageUrl) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        // Name, price, quantity and description are read as plain text from their inputs; a read
        // that throws leaves that key as an empty string.
        try {
            params.put("material_name", activity.nameInput.getText().toString());
        } catch (Exception e) {
            params.put("material_name", "");
        }

        try {
            // getStringExtra returns null when the intent has no material_id extra; no exception
            // occurs then, so that null is stored as the value.
            params.put("material_id", activity.getIntent().getStringExtra("material_id"));
        } catch (Exception e) {
            params.put("material_id", "");
        }

        try {
            params.put("price", activity.priceInput.getText().toString());
        } catch (Exception e) {
            params.put("price", "");
        }

        try {
            params.put("qty", activity.quantityInput.getText().toString());
        } catch (Exception e) {
            params.put("qty", "");
        }

        try {
            params.put("description", activity.descriptionInput.getText().toString());
        } catch (Exception e) {
            params.put("description", "");
        }

        try {
            // Example: isReady true with imageUrl set sends that address; isReady false sends an
            // empty url whatever imageUrl holds.
            if (activity.isReady)
                params.put("url", imageUrl);
            else
                params.put("url", "");
        } catch (Exception e) {
            params.put("url", "");
        }

        try {
            // The availability switch maps to stock 1 when on and 0 when off; an empty stock value
            // appears only if reading the switch throws.
            if (activity.availabilitySwitch.isChecked())
                params.put("stock", "1");
            else
                params.put("stock", "0");
        } catch (Exception e) {
            params.put("stock", "");
        }

        Log.e("params", params.toString());

        return params;
    }
}
