/*
 * S3 transfer listener tied to a CreateGroupNameActivity that only logs progress, state changes
 * and failures and changes no state.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class CreateGroupTransferListener implements TransferListener {
    final CreateGroupNameActivity activity;

    CreateGroupTransferListener(CreateGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // The percentage is computed in long arithmetic before the int cast, and a zero or
        // negative total logs 0 instead of dividing by zero; for example 512 of 2048 bytes logs
        // 25.
        Log.e("percentage", (bytesTotal > 0 ? (int) (bytesCurrent * 100 / bytesTotal) : 0) + "");
        //percentage
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Log.e("statechange", state + "");

    }

    @Override
    public void onError(int id, Exception ex) {
        Log.e("error", "upload failed", ex);

    }
}
