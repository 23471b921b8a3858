package info.zalnozo.materials.materials.activity;

import android.util.Log;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * <code>TransferListener</code> for AskForQuoteActivity
 */
class AskForQuoteUploadListener implements TransferListener {
    final AskForQuoteActivity activity;

    AskForQuoteUploadListener(AskForQuoteActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

        // Multiplying first keeps whole percentages in long arithmetic. For example, 750 of 3000
        // bytes gives 25.
        int percentage = bytesTotal > 0 ? (int) (bytesCurrent * 100 / bytesTotal) : 0;
        Log.e("percentage", percentage + "");

    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Log.e("statechange", state + "");
        // Only COMPLETED sets both flags that let AskForQuoteSubmitListener submit and
        // AskForQuoteRequest send the url. A failure lets it submit without the url, in onError.
        if (state == TransferState.COMPLETED) {
            activity.noImageSelected = true;
            activity.isReady = true;
        }
    }

    @Override
    public void onError(int id, Exception ex) {
        Log.e("error", "error", ex);
        activity.noImageSelected = true;
        Toast.makeText(activity, "Image upload failed, please try again", Toast.LENGTH_LONG).show();
    }
}
