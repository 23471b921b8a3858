package info.zalnozo.materials.materials.activity;

import android.util.Log;

/**
 * On a request failure, shows the materials from the entry captured before the request, if there
 * was one.
 */
class MaterialsFragmentErrorListener implements com.android.volley.Response.ErrorListener {
    final com.android.volley.Cache.Entry entry;
    final MaterialsFragment fragment;

    MaterialsFragmentErrorListener(MaterialsFragment fragment, com.android.volley.Cache.Entry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e(fragment.tag, "Volley error: " + volleyError.getMessage() + ", code: " + volleyError.networkResponse);
        try {
            if (entry != null) {
                fragment.parseMaterials(new String(entry.data, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
