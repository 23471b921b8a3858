/*
 * Mirrors a crop-and-compress job on the VideoCropActivity it holds, touching only that activity's
 * widgets and fields. onStart locks the done and aspect-ratio buttons and reveals the overlay,
 * bar, percentage and message. Each onProgressPercent updates the bar and percentage and
 * re-applies the message, and onFinish hides everything and unlocks the buttons. Success returns
 * RESULT_OK and closes the screen, while failure shows a toast.
 */
package net.garvedex.videcrop;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import net.garvedex.videcrop.callback.ProgressResponseHandler;

/**
 * Shows progress while a video is cropped and compressed.
 */
class CropAndCompressCallback extends ProgressResponseHandler {
    final VideoCropActivity activity;

    CropAndCompressCallback(VideoCropActivity videoCropActivity) {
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
        // Fractions are dropped, not rounded: 99.6 gives 99 and "99%", so the bar reaches 100 only
        // when the reported value does.
        this.activity.progressView.setProgress((int) f);
        this.activity.progressPercentText.setText(((int) f) + "%");
        // The message view is made visible and re-read from progressMessage on every update, so a
        // change to that field during the job appears at the next percentage.
        this.activity.progressMessageText.setVisibility(View.VISIBLE);
        this.activity.progressMessageText.setText(this.activity.progressMessage);
    }

    @Override
    public void onFailure(String str) {
        Toast.makeText(this.activity, "Failed to crop & compress!!!", Toast.LENGTH_SHORT).show();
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
        this.activity.progressMessageText.setTextColor(-1);
        this.activity.progressOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(String str) {
        Log.e("onProgress", str);
    }

    @Override
    public void onSuccess(String str) {
        this.activity.setResult(-1);
        Log.e("onSuccess", str);
        activity.finish();
    }
}
