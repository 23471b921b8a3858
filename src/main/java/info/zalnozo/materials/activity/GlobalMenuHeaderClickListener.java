/*
 * Relays clicks on the global drawer menu header to the drawer activity, passing the clicked view
 * along.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class GlobalMenuHeaderClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;
    GlobalMenuHeaderClickListener(BaseDrawerActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onGlobalMenuHeaderClick(view);
    }
}
