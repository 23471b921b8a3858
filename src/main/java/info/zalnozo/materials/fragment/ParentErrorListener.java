package info.zalnozo.materials.fragment;

import android.util.Log;

class ParentErrorListener implements c.a.a.r.a_2 {
    final LoginDialogFragment loginDialog;

    ParentErrorListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    /**
     * Only logs the failure. The dialog is left unchanged.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;

        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
