/*
 * Forwards taps on the drawer header to the activity's onGlobalMenuHeaderClick, along with the
 * tapped view.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

class DrawerHeaderClickListener implements View.OnClickListener {
    final BaseDrawerSearchHelpActivity activity;

    DrawerHeaderClickListener(BaseDrawerSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onGlobalMenuHeaderClick(view);
    }
}
