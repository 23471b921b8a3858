/*
 * Reflects a crop job's lifecycle in the VideoCropActivity passed in. onStart disables the done
 * and aspect-ratio buttons and shows the overlay, bar and texts at zero, onProgressPercent
 * advances them, and onFinish hides them, zeroes the bar and re-enables the buttons. A success
 * sets RESULT_OK and finishes the activity, while a failure only shows a toast.
 */
package net.garvedex.videcrop;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import net.garvedex.videcrop.callback.ProgressResponseHandler;

/**
 * Shows progress while a video is cropped.
 */
class CropCallback extends ProgressResponseHandler {
    final VideoCropActivity activity;

    CropCallback(VideoCropActivity videoCropActivity) {
        this.activity = videoCropActivity;
    }

    @Override
    public void onFinish() {
        this.activity.doneButton.setEnabled(true);
        this.activity.aspectRatioButton.setEnabled(true);
        this.activity.progressView.setVisibility(View.INVISIBLE);
        this.activity.progressView.setProgress(0);
        this.activity.progressPercentText.setVisibility(View.INVISIBLE);
        this.activity.progressMessageText.setVisibility(View.INVISIBLE);
        this.activity.progressOverlay.setVisibility(View.INVISIBLE);
        this.activity.progressPercentText.setText("0%");
    }

    @Override
    public void onProgressPercent(float f) {
        this.activity.progressView.setProgress((int) f);
        // As a truncation example, 42.7 becomes 42 on the bar and "42%" in the text.
        this.activity.progressPercentText.setText(((int) f) + "%");
        // Showing and setting the message again on each percent keeps it in step with the
        // activity's current progressMessage.
        this.activity.progressMessageText.setVisibility(View.VISIBLE);
        this.activity.progressMessageText.setText(this.activity.progressMessage);
    }

    @Override
    public void onFailure(String str) {
        Toast.makeText(this.activity, "Failed to crop!!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        this.activity.doneButton.setEnabled(false);
        this.activity.aspectRatioButton.setEnabled(false);
        this.activity.progressView.setVisibility(View.VISIBLE);
        this.activity.progressView.setProgress(0);
        this.activity.progressPercentText.setVisibility(View.VISIBLE);
        this.activity.progressPercentText.setText("0%");
        this.activity.progressPercentText.setTextColor(-1);
        this.activity.progressMessageText.setVisibility(View.VISIBLE);
        this.activity.progressMessageText.setText(this.activity.progressMessage);
        // -1 is 0xFFFFFFFF, opaque white, for both text views.
        this.activity.progressMessageText.setTextColor(-1);
        this.activity.progressOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(String str) {
        Log.e("onProgress", str);
    }

    @Override
    public void onSuccess(String str) {
        // RESULT_OK (-1) is set before finish() so it is the result the calling activity receives.
        this.activity.setResult(-1);
        Log.e("onSuccess", str);
        activity.finish();
    }
}
