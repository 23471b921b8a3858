/*
 * Volley error listener for the drawer profile request of BaseDrawerActivity_subTitle. It is built
 * with the cache entry looked up before the request was sent. On failure it logs the error, then
 * reuses that stored reply to set the header name and load the avatar through Picasso into
 * menuAvatar.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

/**
 * On a failed profile load, fills the drawer header name and avatar from the cached response, if
 * there is one.
 */
class BaseDrawerPlaceListener implements com.android.volley.Response.ErrorListener {

    final BaseDrawerActivity_subTitle activity;
    final com.android.volley.Cache.Entry cacheEntry;

    BaseDrawerPlaceListener(BaseDrawerActivity_subTitle activity, com.android.volley.Cache.Entry cacheEntry) {
        this.activity = activity;
        this.cacheEntry = cacheEntry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // The log prints the NetworkResponse object itself, which Volley leaves null when no HTTP
        // reply arrived, as on a timeout.
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // A null entry means nothing was cached for the URL, so the header keeps what it already
        // shows.
        if (cacheEntry != null) {
            try {
                // The cached bytes are decoded as UTF-8 and must hold a "user" object; a missing
                // key or bad JSON jumps to the catch, skipping every step after the failure.
                JSONObject user = new JSONObject(new String(cacheEntry.data, "UTF-8")).getJSONObject("user");
                activity.profileNameView.setText(user.getString("name"));
                com.squareup.picasso.RequestCreator requestCreator;
                // An empty image string loads the launcher icon in place of a URL.
                if (!user.getString("image").equals("")) {
                    requestCreator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(user.getString("image"));
                } else {
                    requestCreator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                }
                requestCreator.placeholder(R.drawable.ic_launcher);
                // Picasso needs a target size before centerCrop, so the image is first resized to
                // the square avatar size.
                requestCreator.resize(activity.avatarSize, activity.avatarSize);
                requestCreator.centerCrop();
                requestCreator.into(activity.menuAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
