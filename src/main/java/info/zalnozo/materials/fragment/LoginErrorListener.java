package info.zalnozo.materials.fragment;

import android.util.Log;

/**
 * Only logs the failure together with the response object; the dialog state is not changed.
 */
class LoginErrorListener implements c.a.a.r.a_2
{
    final LoginDialogFragment registration;

    LoginErrorListener(LoginDialogFragment registration)
    {
        this.registration = registration;
    }

    @Override
    public void a(c.a.a.w error)
    {
        c.a.a.m networkResponse = error.a;
        Log.e("LoginDialogFragment", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
