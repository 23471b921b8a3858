package info.zalnozo.materials.fragment;

import android.util.Log;

class PhoneErrorListener implements c.a.a.r.a_2 {
    final LoginDialogFragment loginDialog;

    PhoneErrorListener(LoginDialogFragment loginDialog) {
        this.loginDialog = loginDialog;
    }

    /**
     * Every failure, whatever its cause, shows the same fixed toast text.
     */
    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;

        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        loginDialog.showToast("Please try a Plugsup user's number");
    }
}
