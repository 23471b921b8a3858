package info.zalnozo.materials.activity;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import c.a.a.m;
import c.a.a.r.a_2;
import c.a.a.w;
import c.h.a.C;
import c.h.a.J;

/**
 * On a failed load, falls back to the cache entry given at construction and fills the settings
 * fields from it.
 */
class SettingsProfileLoader implements a_2 {
    final SettingsActivity activity;
    final c.a.a.b_2.a_2 cacheEntry;

    SettingsProfileLoader(SettingsActivity activity, c.a.a.b_2.a_2 cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void a(w error) {
        m requestError = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + requestError);
        // With no cache entry, the failure is only logged and the screen is left unchanged.
        if (cacheEntry != null) {
            String data = null;
            try {
                // The cached bytes are decoded as UTF-8. If that throws, the method returns before
                // touching any view.
                data = new String(
                        cacheEntry.a, "UTF-8");
                Log.e("SettingsActivity", "response cache " + "newsfd" + ": " + data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
            //display cached data
            JSONObject jObj = null;

            // Fields are set in order. If a key under "user" is missing, the fields set before it
            // stay and the rest, including the image, are skipped.
            try {
                jObj = new JSONObject(data);
                activity.displayName.setText((jObj.getJSONObject("user")).getString("name"));
                activity.phoneNumber.setText((jObj.getJSONObject("user")).getString("phone"));
                activity.username.setText((jObj.getJSONObject("user")).getString("username"));
                activity.description.setText((jObj.getJSONObject("user")).getString("description"));
                activity.companyName.setText((jObj.getJSONObject("user")).getString("company_name"));
                activity.location.setText((jObj.getJSONObject("user")).getString("location"));
                J cachedImage;
                cachedImage = C.a(activity.getApplicationContext()).a(jObj.getJSONObject("user").getString("image"));
                cachedImage.a();
                cachedImage.a(120, 120);
                cachedImage.a(activity.profileImage);
            } catch (Exception e) {

            }
        }
    }
}
