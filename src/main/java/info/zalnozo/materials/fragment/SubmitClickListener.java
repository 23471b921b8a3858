/*
 * Click handler that asks LoginDialogFragment to confirm the entered phone and then disables its
 * button. The disable runs after onPhoneConfirm returns, whatever that call did.
 */
package info.zalnozo.materials.fragment;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final LoginDialogFragment registration;

    SubmitClickListener(LoginDialogFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View view)
    {
        this.registration.onPhoneConfirm();
        this.registration.setButtonDisabled(Boolean.valueOf(true));
    }
}
