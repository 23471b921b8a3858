/*
 * Click handler for LoginDialogFragment2's OTP button. Each click posts to a new Handler on the
 * clicking thread's Looper, the main thread for view clicks, so setVerifyMode runs there too.
 */
package info.zalnozo.materials.fragment;

import android.os.Handler;
import android.view.View;

class OtpButtonClickListener implements View.OnClickListener
{
    final LoginDialogFragment2 dialog;

    OtpButtonClickListener(LoginDialogFragment2 dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        Handler handler = new Handler();
        // Leave verify mode after a 200 ms delay
        handler.postDelayed(new DismissRunnable(this), 200);
    }
}
