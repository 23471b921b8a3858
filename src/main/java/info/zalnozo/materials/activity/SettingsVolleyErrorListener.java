package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Only logs the error message and its request; the settings screen is left unchanged.
 */
class SettingsVolleyErrorListener implements c.a.a.r.a_2 {

    final SettingsActivity activity;

    SettingsVolleyErrorListener(SettingsActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void a(c.a.a.w error) {
        final c.a.a.m request = error.a;
        Log.e("LoginDialogFragment", "Volley error: " + error.getMessage() + ", code: " + request);
    }
}
