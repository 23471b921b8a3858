package info.zalnozo.materials.materials.activity;

import android.util.Log;

/**
 * Hands the "get_all_materials" reply to MaterialsFragment.parseMaterials.
 */
class MaterialsFragmentResponseListener implements com.android.volley.Response.Listener<String> {
    final MaterialsFragment fragment;

    MaterialsFragmentResponseListener(MaterialsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        Log.e(fragment.tag, "response: " + response);
        fragment.parseMaterials(response);
    }
}
