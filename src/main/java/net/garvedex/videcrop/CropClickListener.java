/*
 * Forwards every click on its view to the activity's onCropClicked, ignoring which view was
 * clicked.
 */
package net.garvedex.videcrop;

import android.view.View;

class CropClickListener implements View.OnClickListener {
    final VideoCropActivity activity;

    CropClickListener(VideoCropActivity videoCropActivity) {
        this.activity = videoCropActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onCropClicked();
    }
}
