package info.zalnozo.materials.fragment;

import android.view.View;

/**
 * A tap on the phone field enables the phone confirm button again, so a number typed by hand can
 * be sent when the hint picker gave none or an earlier request failed.
 */
class LoginDismissClickListener implements View.OnClickListener {
    final LoginDialogFragment registration;

    LoginDismissClickListener(LoginDialogFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View view) {
        this.registration.setButtonDisabled(Boolean.valueOf(false));
    }
}
