/*
 * Tracks an S3 video download for the download screen. Progress updates show a label, a bar and a
 * percentage; on completion, the downloaded file's width and height are read and passed to
 * addTextOverlay. Transfer errors are only logged.
 */
package info.zalnozo.materials.activity;

import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class VideoDownloadListener implements TransferListener {
    final DownloadVideoActivity activity;
    VideoDownloadListener(DownloadVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        try {                    /// Display percentage transferred to user
            // The long division runs before the widening to float, so 999 of 1000 bytes gives 99,
            // not 99.9; a zero total throws ArithmeticException, which the empty handler below
            // catches, so that update is skipped.
            float percentage1 = (bytesCurrent * 100) / bytesTotal;
            int percentage2 = (int) percentage1;

            Log.e("percentage", "" + percentage1);
            // Both branches make the same views visible and set the same text and progress.
            if (Build.VERSION.SDK_INT >= 24) {
                activity.squareImageAlt.setVisibility(View.VISIBLE);
                activity.progressLabel.setVisibility(View.VISIBLE);
                activity.progressLabel.setText("Initializing Video...");
                activity.progressLabel.setTextColor(Color.WHITE);
                activity.progressView.setVisibility(View.VISIBLE);
                activity.progressView.setProgress(percentage2);
                activity.downloadPercentage.setVisibility(View.VISIBLE);
                activity.downloadPercentage.setText("" + percentage2 + "%");
            } else {
                activity.squareImageAlt.setVisibility(View.VISIBLE);
                activity.progressLabel.setVisibility(View.VISIBLE);
                activity.progressLabel.setText("Initializing Video...");
                activity.progressLabel.setTextColor(Color.WHITE);
                activity.progressView.setVisibility(View.VISIBLE);
                activity.progressView.setProgress(percentage2);
                activity.downloadPercentage.setVisibility(View.VISIBLE);
                activity.downloadPercentage.setText("" + percentage2 + "%");
            }

        } catch (Exception e) {

        }

    }
    @Override
    public void onStateChanged(int id, TransferState state) {

        Log.e("onStateChanged", String.valueOf(state));
        // Only COMPLETED triggers any work; every other state is just logged.
        if(state==TransferState.COMPLETED) try {
            Log.e("COMPLETED","dfgjkgfg");
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int videoWidth;
            int videoHeight;
            try {
                retriever.setDataSource(String.valueOf(activity.sourceFile));
                // Missing metadata makes Integer.valueOf throw NumberFormatException, a
                // RuntimeException caught below, which logs and returns without an overlay.
                videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                Log.e("DownloadVideoActivity", e.toString());
                return;
            } finally {
                // The finally block releases the retriever on both the success path and the
                // early-return path.
                retriever.release();
            }
            // This is reached only when both dimensions parsed; for example, 1280 and 720 are
            // passed on as the width and height.
            activity.addTextOverlay(videoWidth,videoHeight);
        } catch (java.io.IOException e) { Log.e("DownloadVideoActivity", e.toString()); }

    }


    @Override
    public void onError(int id, Exception ex) {
        // A failed transfer is only logged, so the progress views keep their last state.
        Log.e("DownloadVideoActivity", ex.toString());
    }
}
