package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Both header and body values are built fresh on each call, so a changed API key applies to later
 * sends.
 */
class PostRequest extends c.a.a.a.m {
   final CategVideoSearchFragment owner;
   final int postId;

   PostRequest(CategVideoSearchFragment fragment, int method, String url, c.a.a.r.b_2 listener, c.a.a.r.a_2 errorListener, int postId) {
      super(method, url, listener, errorListener);
      this.owner = fragment;
      this.postId = postId;
   }

   // request headers
   @Override
   public Map<String, String> e() {
      HashMap<String, String> headers = new HashMap<>();
      // The raw API key is sent as the Authorization value, with no scheme prefix.
      headers.put("Authorization", this.owner.settings.getApiKey());
      return headers;
   }

   // request body parameters
   @Override
   protected Map<String, String> g() {
      HashMap params = new HashMap();
      // The id goes out as its decimal string, for example 42 becomes "42".
      params.put("post_id", String.valueOf(this.postId));
      Log.e("", "Params: " + params.toString());
      return params;
   }
}
