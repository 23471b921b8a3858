/*
 * Click listener that closes the AboutActivity's dialog by calling dismiss on the activity's
 * dialog field each time the view is clicked.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class AboutDismissClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutDismissClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
