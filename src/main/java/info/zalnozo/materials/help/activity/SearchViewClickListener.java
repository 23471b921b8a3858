/*
 * Click handler attached to KitchenActivity's SearchView; its onClick takes no action.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

class SearchViewClickListener implements View.OnClickListener {
    final KitchenActivity activity;

    SearchViewClickListener(KitchenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
