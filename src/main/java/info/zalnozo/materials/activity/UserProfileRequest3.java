/*
 * A Volley string request that sends only the page number given at construction as a form
 * parameter. The UserProfileClick reference is stored alongside it.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UserProfileRequest3 extends StringRequest {

    final UserProfileClick click;
    final int page;

    UserProfileRequest3(UserProfileClick click, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, int page) {
        super(method, url, responseListener, errorListener);
        this.click = click;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built each time Volley asks for the body, holding just "page", for example
        // "3", and it is logged under the "params" tag.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}
