/*
 * Mirrors a compression job's progress onto the VideoCropActivity it holds. onStart disables the
 * done and aspect-ratio buttons and shows the overlay, bar and texts, onProgressPercent moves the
 * bar, and onFinish hides everything and re-enables the buttons. Success sets RESULT_OK and closes
 * the activity, while failure shows a toast and logs the message.
 */
package net.garvedex.videcrop;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import net.garvedex.videcrop.callback.ProgressResponseHandler;

/**
 * Shows progress while a video is compressed.
 */
class CompressCallback extends ProgressResponseHandler {
    final VideoCropActivity activity;

    CompressCallback(VideoCropActivity videoCropActivity) {
        this.activity = videoCropActivity;
    }

    @Override
    public void onFinish() {
        this.activity.doneButton.setEnabled(true);
        this.activity.aspectRatioButton.setEnabled(true);
        this.activity.progressView.setVisibility(View.INVISIBLE);
        // Progress and text are cleared as well as hidden, so a later onStart begins from a blank
        // state.
        this.activity.progressView.setProgress(0);
        this.activity.progressPercentText.setVisibility(View.INVISIBLE);
        this.activity.progressMessageText.setVisibility(View.INVISIBLE);
        this.activity.progressOverlay.setVisibility(View.INVISIBLE);
        this.activity.progressPercentText.setText("0%");
    }

    @Override
    public void onProgressPercent(float f) {
        // The float is truncated, not rounded: 57.9 shows as 57 on the bar and as "57%".
        this.activity.progressView.setProgress((int) f);
        this.activity.progressPercentText.setText(((int) f) + "%");
    }

    @Override
    public void onFailure(String str) {
        Toast.makeText(this.activity, "Failed to compress!!!", Toast.LENGTH_SHORT).show();
        Log.e("onFailure", str);
    }

    @Override
    public void onStart() {
        this.activity.doneButton.setEnabled(false);
        this.activity.aspectRatioButton.setEnabled(false);
        this.activity.progressView.setVisibility(View.VISIBLE);
        this.activity.progressView.setProgress(0);
        this.activity.progressPercentText.setVisibility(View.VISIBLE);
        this.activity.progressPercentText.setText("0%");
        // -1 is the colour int 0xFFFFFFFF, which is opaque white.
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
        // -1 equals Activity.RESULT_OK, and it is set before finish() so the caller receives it.
        this.activity.setResult(-1);
        Log.e("onSuccess", str);
        activity.finish();
    }
}
