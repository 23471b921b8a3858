/*
 * Touch listener on the public video that, when the finger lifts, schedules or cancels
 * PublicActivity.hideRunnable on its handler depending on seekValue.
 */
package info.zalnozo.materials.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class PublicVideoTouchListener implements View.OnTouchListener  {
    final PublicActivity activity;

    PublicVideoTouchListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only delays above five whole seconds are scheduled: 6000 ms gives 6 and posts after
            // 6000 ms, while 5999 gives 5 and cancels any pending run.
            if ((activity.seekValue/1000) > 5) {
                Toast.makeText(activity.getApplicationContext(), "SKIP VIDEO AFTER " +         activity.seekValue/1000 + " sec", Toast.LENGTH_SHORT).show();
                activity.handler.postDelayed(activity.hideRunnable,         activity.seekValue);
            }
            else{
                activity.handler.removeCallbacks(activity.hideRunnable);
            }

        }
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }
}
