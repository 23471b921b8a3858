/*
 * Logs progress, state changes and failures of an S3 transfer started from the settings screen;
 * nothing is shown to the user.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class SettingsTransferListener implements TransferListener {

    final SettingsActivity activity;

    SettingsTransferListener(SettingsActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Integer percent with a guard for an unknown total: 512 of 2048 bytes gives 25, and a
        // total of 0 gives 0.
        int percentage = bytesTotal > 0 ? (int) (bytesCurrent * 100 / bytesTotal) : 0;

        Log.e("percentage", percentage + "");
    }

    @Override
    public void onStateChanged(int id, TransferState newState) {
        Log.e("statechange", newState + "");
    }

    @Override
    public void onError(int id, Exception ex) {
        Log.e("error", "upload failed", ex);
    }

}
