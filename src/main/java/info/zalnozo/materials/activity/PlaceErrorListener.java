/*
 * Volley error callback for a posts request. It logs the error and, when a cache entry was
 * captured for the request, decodes its bytes as UTF-8 and parses them as if they came from the
 * network, with the same position. Only when no cache entry exists is the empty view shown.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class PlaceErrorListener implements com.android.volley.Response.ErrorListener {
    final UserProfileClick click;
    final com.android.volley.Cache.Entry cachedEntry;
    final int position;

    PlaceErrorListener(final UserProfileClick click, final com.android.volley.Cache.Entry cachedEntry, final int position) {
        this.click = click;
        this.cachedEntry = cachedEntry;
        this.position = position;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError w) {
        final com.android.volley.NetworkResponse networkResponse = w.networkResponse;
        Log.e("PlaceActi", "Volley error: " + w.getMessage() + ", code: " + networkResponse);
        // fall back to the cached response when there is one
        if (cachedEntry != null) {
            try {
                final String s = new String(cachedEntry.data, "UTF-8");
                click.parsePostsResponse(s, position);
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        // 0 is View.VISIBLE.
        click.emptyView.setVisibility(0);
    }
}
