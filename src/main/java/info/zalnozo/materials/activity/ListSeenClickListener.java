/*
 * Waits 400 ms after a click and then runs BackPressRunnable2, built with this listener, on a
 * Handler tied to the thread that handled the click.
 */
package info.zalnozo.materials.activity;

import android.os.Handler;
import android.view.View;

class ListSeenClickListener implements View.OnClickListener {
    final ListSeenActivity activity;

    ListSeenClickListener(ListSeenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Handler handler = new Handler();
        handler.postDelayed(new BackPressRunnable2(this), 400);
    }
}
