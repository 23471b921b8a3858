package info.zalnozo.materials.materials.activity;

import android.util.Log;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 *  <code>TransferListener</code> for AddQuoteActivity
 */
class AddQuoteUploadListener implements TransferListener {
    final AddQuoteActivity activity;

    AddQuoteUploadListener(AddQuoteActivity activity){ this.activity = activity; }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Multiplying first keeps whole percentages in long arithmetic. For example, 300 of 1200
        // bytes gives 25.
        int percentage = bytesTotal > 0 ? (int) (bytesCurrent * 100 / bytesTotal) : 0;
        Log.e("percentage", percentage + "");
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Log.e("statechange", state + "");
        if (state == TransferState.COMPLETED) {
            // nothing is done once the upload completes
        }
    }

    /**
     * The exception is logged and the user is told that the image upload failed. The id is
     * dropped.
     */
    @Override
    public void onError(int id, Exception ex) {
        Log.e("error", "upload failed", ex);
        Toast.makeText(activity, "Image upload failed, please try again", Toast.LENGTH_LONG).show();
    }
}
