/*
 * Click listener for the requests SearchView; a click on the view itself does nothing.
 */
package info.zalnozo.materials.help.activity;

import android.view.View;

class MyRequestClickListener implements View.OnClickListener {
    final MyRequestActivity activity;

    MyRequestClickListener(MyRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
