/*
 * Progress callback for converting the downloaded video on DownloadVideoActivity. On start it
 * resets and shows the progress panel, and it updates the bar and percentage text as progress
 * arrives. On finish it hides the panel and shows a custom toast at the top. On success it sets
 * RESULT_OK, deletes the file at outputPath and closes the activity.
 */
package info.zalnozo.materials.activity;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import info.zalnozo.materials.R;

import java.io.File;

class VideoConvertCallback extends net.garvedex.videcrop.callback.ProgressResponseHandler {


    final DownloadVideoActivity activity;

    VideoConvertCallback(DownloadVideoActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onStart() {
        // The panel is first fully hidden and reset, then its parts are shown again with the
        // converting label, so each start begins from a 0% bar.
        activity.geometricProgress.setVisibility(View.INVISIBLE);
        activity.loadingText.setVisibility(View.INVISIBLE);
        activity.squareImageAlt.setVisibility(View.GONE);
        activity.progressLabel.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.GONE);
        activity.progressView.setProgress(100);
        activity.downloadPercentage.setVisibility(View.GONE);
        activity.downloadPercentage.setText("0%");

        activity.squareImageAlt.setVisibility(View.VISIBLE);
        activity.progressLabel.setVisibility(View.VISIBLE);
        activity.progressLabel.setText("Converting Video");
        activity.progressLabel.setTextColor(Color.WHITE);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.progressView.setProgress(0);
        activity.downloadPercentage.setVisibility(View.VISIBLE);
        activity.downloadPercentage.setText("0%");


    }

    @Override
    public void onFinish() {

        activity.squareImageAlt.setVisibility(View.GONE);
        activity.progressLabel.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.GONE);
        activity.progressView.setProgress(100);
        activity.downloadPercentage.setVisibility(View.GONE);
        activity.downloadPercentage.setText("0%");
        // Any earlier toast is cancelled first so two toasts do not stack.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        // Made with empty text because its view is replaced by the custom layout below.
        activity.toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);

        activity.toast.setGravity(Gravity.TOP, 0, 0);

        View view = activity.getLayoutInflater().inflate(R.layout.cutom_toast, (ViewGroup) activity.findViewById(R.id.rootlayout));

        activity.toast.setView(view);
        activity.toast.show();
    }


    @Override
    public void onSuccess(String outputFileUri) {
        // RESULT_OK is set before finish so the caller sees success; the file at outputPath is
        // removed before the activity closes.
        activity.setResult(Activity.RESULT_OK);
        File outFile = new File(activity.outputPath);
        if (outFile.exists()) {
            outFile.delete();
            Log.d("Deleted", "does it exist? " + outFile.exists());
        }
        activity.finish();
    }

    @Override
    public void onProgressPercent(float progress) {
        // Values above 100 are ignored, and the cast truncates, so 42.7 is shown as 42.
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
        // On failure outputFile is deleted if present, and the activity is not finished.
        if(activity.outputFile.exists()){
            activity.outputFile.delete();
            Log.d("Deleted", "does it exist? " + activity.outputFile.exists());
        }
    }
}
