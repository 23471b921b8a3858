/*
 * Click listener for the offers SearchView; a click on the view itself triggers no action.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

class MyOffersClickListener implements View.OnClickListener {
    final MyOffersActivity activity;

    MyOffersClickListener(MyOffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
