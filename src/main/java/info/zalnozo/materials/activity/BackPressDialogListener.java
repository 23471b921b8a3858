/*
 * Dialog button listener that ignores which dialog and button fired and simply runs the activity's
 * back-press handling.
 */
package info.zalnozo.materials.activity;

import android.content.DialogInterface;

class BackPressDialogListener implements DialogInterface.OnClickListener {
    final FullscreenActivity activity;

    BackPressDialogListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.onBackPressed();
    }
}
