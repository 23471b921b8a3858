package net.garvedex.videcrop;

import android.view.View;

/**
 * The aspect ratio button: shows or hides the aspect menu.
 */
class AspectMenuClickListener implements View.OnClickListener {
    final VideoCropActivity activity;

    AspectMenuClickListener(VideoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleAspectMenu();
    }
}
