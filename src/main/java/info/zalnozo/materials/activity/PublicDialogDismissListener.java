/*
 * Click listener that dismisses the PublicActivity adDialog, which must already have been created
 * when the click arrives.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class PublicDialogDismissListener implements View.OnClickListener {
    
    final PublicActivity activity;
    
    PublicDialogDismissListener(PublicActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.adDialog.dismiss();
    }
}
