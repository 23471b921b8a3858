/*
 * Click handler that closes the fullscreen screen by finishing FullscreenActivity; it keeps no
 * other state.
 */
package info.zalnozo.materials.activity;

import android.view.View;

class FullscreenCloseListener implements View.OnClickListener {
    final FullscreenActivity activity;

    FullscreenCloseListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
