package info.zalnozo.materials.help.activity;

import android.util.Log;

/**
 * On failure, fills the drawer header from the profile cached before the request, if there was one.
 */
class ProfileLoadListener implements com.android.volley.Response.ErrorListener {
    final BaseDrawerSearchHelpActivity activity;
    final com.android.volley.Cache.Entry cache;

    ProfileLoadListener(BaseDrawerSearchHelpActivity activity, com.android.volley.Cache.Entry cache) {
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + error.networkResponse);
        if (cache != null) {
            try {
                new DrawerProfileResponseListener(activity).onResponse(new String(cache.data, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
