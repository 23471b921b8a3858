/*
 * Plain Volley string request tied to MakeGroupActivity; it adds no headers or parameters, so the
 * StringRequest defaults apply.
 */
package info.zalnozo.materials.activity;

class MakeGroupRequest extends com.android.volley.toolbox.StringRequest {
    final MakeGroupActivity activity;

    MakeGroupRequest(MakeGroupActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

}
