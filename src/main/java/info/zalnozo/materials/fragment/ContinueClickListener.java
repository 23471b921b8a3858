/*
 * Click handler that calls LoginDialogFragment's onOtpConfirm for any click, whatever view was
 * clicked.
 */
package info.zalnozo.materials.fragment;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final LoginDialogFragment registration;

    ContinueClickListener(LoginDialogFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View view)
    {
        this.registration.onOtpConfirm();
    }
}
