/*
 * S3 transfer listener for the group screen that only writes to the log: each state change, each
 * progress update as a whole percentage, and a fixed line on error.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class TransferProgressLogger implements TransferListener {
    final GroupInsideActivity activity;

    TransferProgressLogger(final GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(final int n, final TransferState transferState) {
        Log.e("statechange", transferState + "");
    }

    @Override
    public void onProgressChanged(final int n, final long n2, final long n3) {
        // n2 is the bytes sent and n3 the total; 512 of 2048 gives 512 * 100 / 2048 = 25.
        // Multiplying before dividing keeps the result from truncating to 0.
        final int n4 = (int) (n2 * 100L / n3);
        Log.e("percentage", n4 + "");
    }

    @Override
    public void onError(final int n, final Exception ex) {
        Log.e("error", "error");
    }
}
