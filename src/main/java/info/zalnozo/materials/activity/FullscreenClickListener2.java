/*
 * Click handler on the fullscreen view that counts taps in the activity's clickCount. Half a
 * second after each tap it runs a ToggleLikeRunnable built from this listener, which gives that
 * runnable the activity, label and tag held here.
 */
package info.zalnozo.materials.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

class FullscreenClickListener2 implements View.OnClickListener {

    final FullscreenActivity activity;
    final String label;
    final String tag;

    FullscreenClickListener2(FullscreenActivity activity, String label, String tag) {
        this.activity = activity;
        this.label = label;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        Log.e("UserProfileClick", "fullscreen" + activity.controlsVisible);
        activity.clickCount++;
        // new Handler() binds to the calling thread's looper, here the UI thread that delivers
        // clicks, so the delayed runnable runs on that thread too.
        Handler handler = new Handler();
        handler.postDelayed(new ToggleLikeRunnable(this), 500);
    }
}
