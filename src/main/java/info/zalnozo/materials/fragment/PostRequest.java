/*
 * Volley string request that sends a single post id as a form parameter. It takes the
 * Authorization header from the owning fragment's settings.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PostRequest extends com.android.volley.toolbox.StringRequest {
   final CategVideoSearchFragment owner;
   final int postId;

   PostRequest(CategVideoSearchFragment fragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int postId) {
      super(method, url, listener, errorListener);
      this.owner = fragment;
      this.postId = postId;
   }

   // request headers
   @Override
   public Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      // owner.settings must be set by the time Volley asks for headers, which happens when the
      // request is sent.
      headers.put("Authorization", this.owner.settings.getApiKey());
      return headers;
   }

   // request body parameters
   @Override
   protected Map<String, String> getParams() {
      HashMap params = new HashMap();
      // The id goes as its decimal string, so 42 is sent as "42".
      params.put("post_id", String.valueOf(this.postId));
      Log.e("", "Params: " + params.toString());
      return params;
   }
}
