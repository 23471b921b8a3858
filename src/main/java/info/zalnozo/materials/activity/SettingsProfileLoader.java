/*
 * Volley error listener for SettingsActivity that falls back to a cached response. After logging
 * the failure, it decodes the given cache entry as UTF-8 JSON and fills the profile text fields
 * and image from its user object. With no cache entry it only logs.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class SettingsProfileLoader implements ErrorListener {
    final SettingsActivity activity;
    final com.android.volley.Cache.Entry cacheEntry;

    SettingsProfileLoader(SettingsActivity activity, com.android.volley.Cache.Entry cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse requestError = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + requestError);
        // The cache entry is fixed at construction, so what is shown is whatever was cached when
        // this listener was created.
        if (cacheEntry != null) {
            String data = null;
            try {
                data = new String(
                        cacheEntry.data, "UTF-8");
                Log.e("SettingsActivity", "response cache " + "newsfd" + ": " + data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
            //display cached data
            JSONObject jObj = null;

            try {
                // Fields are filled one by one from user; a missing key throws and the empty catch
                // below stops silently, leaving earlier fields set and later ones unchanged.
                jObj = new JSONObject(data);
                activity.displayName.setText((jObj.getJSONObject("user")).getString("name"));
                activity.phoneNumber.setText((jObj.getJSONObject("user")).getString("phone"));
                activity.username.setText((jObj.getJSONObject("user")).getString("username"));
                activity.description.setText((jObj.getJSONObject("user")).getString("description"));
                activity.companyName.setText((jObj.getJSONObject("user")).getString("company_name"));
                activity.location.setText((jObj.getJSONObject("user")).getString("location"));
                RequestCreator cachedImage;
                // The image is center-cropped to 120x120 pixels, with no placeholder or
                // transformation.
                cachedImage = Picasso.with(activity.getApplicationContext()).load(jObj.getJSONObject("user").getString("image"));
                cachedImage.centerCrop();
                cachedImage.resize(120, 120);
                cachedImage.into(activity.profileImage);
            } catch (Exception e) {

            }
        }
    }
}
