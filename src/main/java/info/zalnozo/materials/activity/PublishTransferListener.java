/*
 * Connects the S3 transfer to the post request. Each state change is logged, and the first
 * terminal state decides the outcome. COMPLETED calls PublishActivity.publish with the description
 * taken at tap time. FAILED or CANCELED reports through UploadErrorListener.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * Follows the S3 upload of the post's file: publishes the post when it completes, and takes the
 * upload-failed path (UploadErrorListener) when it fails.
 */
class PublishTransferListener implements TransferListener {
    final PublishActivity activity;
    /**
     * Taken when the button was tapped, so edits to the field during the upload are not sent.
     */
    final String description;
    /**
     * Set on the first terminal state, so a repeated callback cannot publish twice or report an
     * error after publishing.
     */
    boolean done = false;

    PublishTransferListener(PublishActivity activity, String description) {
        this.activity = activity;
        this.description = description;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Log.e(PublishActivity.TAG, "upload " + state);
        if (done) {
            return;
        }
        if (state == TransferState.COMPLETED) {
            done = true;
            activity.publish(description);
        } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
            done = true;
            new UploadErrorListener(activity, description).onErrorResponse(new com.android.volley.VolleyError("upload " + state));
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Skips a total of 0, which would divide by zero. Multiplying by 100 before dividing keeps
        // the integer result from dropping to 0: 512 of 2048 bytes logs 25%.
        if (bytesTotal > 0) {
            Log.e(PublishActivity.TAG, "upload " + (100 * bytesCurrent / bytesTotal) + "%");
        }
    }

    @Override
    public void onError(int id, Exception ex) {
        // Only logged; the activity hears of a failure only through a FAILED or CANCELED state.
        Log.e(PublishActivity.TAG, "upload error: " + ex);
    }
}
