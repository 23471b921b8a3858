/*
 * Click listener for the login dialog: it waits 200 ms on a new Handler, then runs a
 * RefreshRunnable that wraps this listener.
 */
package info.zalnozo.materials.fragment;

import android.os.Handler;
import android.view.View;

class DelayedClickListener2 implements View.OnClickListener {
   final LoginDialogFragment dialog;

   DelayedClickListener2(LoginDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      (new Handler()).postDelayed(new RefreshRunnable(this), 200L);
   }
}
