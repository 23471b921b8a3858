/*
 * Logs progress, state changes and failures of a group image transfer, without changing the
 * activity.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class MakeGroupTransferListener implements TransferListener {
    final MakeGroupActivity activity;

    MakeGroupTransferListener(MakeGroupActivity makeGroupActivity) {
        this.activity = makeGroupActivity;
    }

    public void onProgressChanged(int i, long bytesCurrent, long bytesTotal) {
        // Multiplying as long before dividing keeps precision: 512 of 2048 bytes gives 25, and a
        // zero or unknown total logs 0 instead of dividing by zero.
        Log.e("percentage", "" + (bytesTotal > 0 ? (int) ((100 * bytesCurrent) / bytesTotal) : 0));
    }

    public void onStateChanged(int i, TransferState transferState) {
        Log.e("statechange", "" + transferState);
    }

    public void onError(int i, Exception e) {
        Log.e("error", "group image upload failed", e);
    }
}
