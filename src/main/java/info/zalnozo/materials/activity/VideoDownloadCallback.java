/*
 * Progress callback for the video download step of DownloadVideoActivity. It shows a downloading
 * progress panel and updates it as percentages arrive. On success it sets RESULT_OK, deletes the
 * file at sourcePath and moves on to concatVideos.
 */
package info.zalnozo.materials.activity;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.io.File;

class VideoDownloadCallback extends net.garvedex.videcrop.callback.ProgressResponseHandler {

    final DownloadVideoActivity activity;

    VideoDownloadCallback(DownloadVideoActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onStart() {
        // Hiding then showing again resets the bar to 0% before the downloading label appears.
        activity.squareImageAlt.setVisibility(View.GONE);
        activity.progressLabel.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.GONE);
        activity.progressView.setProgress(100);
        activity.downloadPercentage.setVisibility(View.GONE);
        activity.downloadPercentage.setText("0%");

        activity.squareImageAlt.setVisibility(View.VISIBLE);
        activity.progressLabel.setVisibility(View.VISIBLE);
        activity.progressLabel.setText("Downloading Video");
        activity.progressLabel.setTextColor(Color.WHITE);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.progressView.setProgress(0);
        activity.downloadPercentage.setVisibility(View.VISIBLE);
        activity.downloadPercentage.setText("0%");


    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(String outputFileUri) {
        activity.setResult(Activity.RESULT_OK);
        File sourceFile = new File(activity.sourcePath);
        if (sourceFile.exists()) {
            sourceFile.delete();
            Log.d("Deleted", "does it exist? " + sourceFile.exists());
        }
        // Hands control to concatVideos instead of finishing, so the activity stays open for that
        // next step.
        activity.concatVideos();
    }

    @Override
    public void onProgressPercent(float progress) {
        // Progress above 100 is skipped, and the float is truncated, so 99.9 shows 99%.
        if(progress <= 100) {
            activity.progressView.setProgress((int) progress);
            activity.downloadPercentage.setText((int) progress + "%");
        }
    }

    @Override
    public void onProgress(String message) {
        Log.e("onProgress", message);
    }

    @Override
    public void onFailure(String message) {
        Log.e("onFailure", message);
        // A failure deletes sourceFile if present and neither finishes the activity nor calls
        // concatVideos.
        if(activity.sourceFile.exists()){
            activity.sourceFile.delete();
            Log.d("Deleted", "does it exist? " + activity.sourceFile.exists());
        }
    }

}
