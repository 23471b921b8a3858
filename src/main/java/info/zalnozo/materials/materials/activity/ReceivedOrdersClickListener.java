/*
 * Click handler tied to ReceivedOrdersActivity; its onClick body is empty, so a tap does nothing.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

class ReceivedOrdersClickListener implements View.OnClickListener {
    final ReceivedOrdersActivity activity;

    ReceivedOrdersClickListener(ReceivedOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
