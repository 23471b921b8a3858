/*
 * Keeps a reference to MyQuotesActivity for a view click listener; onClick takes no action.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class MyQuotesClickListener implements View.OnClickListener {
    final MyQuotesActivity activity;

    MyQuotesClickListener(MyQuotesActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

    }
}
