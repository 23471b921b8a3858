package info.zalnozo.materials.materials.activity;

import android.util.Log;

class MaterialsResponseListener implements c.a.a.r.b_2<String> {
    final SuppliersListFragment fragment;

    MaterialsResponseListener(SuppliersListFragment suppliersListFragment) {
        fragment = suppliersListFragment;
    }

    @Override
    public void a(String response) {
        Log.e(fragment.tag, "response: " + response);
        // The raw body goes to parseMaterials, which appends to the current list.
        fragment.parseMaterials(response);
    }
}
