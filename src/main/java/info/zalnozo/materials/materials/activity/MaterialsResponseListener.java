/*
 * Volley success callback that logs the raw response string and passes it unchanged to
 * SuppliersListFragment's parseUsers.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

class MaterialsResponseListener implements com.android.volley.Response.Listener<String> {
    final SuppliersListFragment fragment;

    MaterialsResponseListener(SuppliersListFragment suppliersListFragment) {
        fragment = suppliersListFragment;
    }

    @Override
    public void onResponse(String response) {
        Log.e(fragment.tag, "response: " + response);
        fragment.parseUsers(response);
    }
}
