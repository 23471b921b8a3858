/*
 * Click listener that, 200 ms after a click, hides the friends section of the LoginDialogFragment
 * it holds by posting a RefreshDelayRunnable.
 */
package info.zalnozo.materials.fragment;

import android.os.Handler;
import android.view.View;

class DelayedClickListener implements View.OnClickListener {
    final LoginDialogFragment dialog;

    DelayedClickListener(LoginDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new RefreshDelayRunnable(this), 200L);
    }
}
