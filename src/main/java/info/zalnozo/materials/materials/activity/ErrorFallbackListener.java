package info.zalnozo.materials.materials.activity;

import android.util.Log;

/**
 * On a request failure, shows data from the entry captured before the request, if there was one.
 */
class ErrorFallbackListener implements c.a.a.r.a_2 {
    final c.a.a.b_2.a_2 entry;
    final SuppliersListFragment fragment;

    ErrorFallbackListener(SuppliersListFragment suppliersListFragment, c.a.a.b_2.a_2 entry) {
        super();
        fragment = suppliersListFragment;
        this.entry = entry;
    }

    @Override
    public void a(c.a.a.w volleyError) {
        c.a.a.m networkResponse = volleyError.a;
        Log.e(fragment.tag, "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
        try {
            // With no entry, the error is only logged. Otherwise the bytes are decoded as UTF-8
            // and parsed as if they were a fresh response.
            if (entry != null) {
                String output = new String(entry.a, "UTF-8");
                fragment.parseMaterials(output);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
