/*
 * Logs the progress, state changes and errors of a group chat S3 transfer without touching the UI.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class GroupChatTransferListener implements TransferListener {
    final GroupChatActivity activity;
    GroupChatTransferListener(GroupChatActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // This guards against a zero total, and multiplying before dividing keeps precision, so
        // 512 of 2048 bytes gives 25, not 0.
        int percentage = bytesTotal == 0 ? 0 : (int) (bytesCurrent * 100 / bytesTotal);
        Log.e("percentage",""+percentage);
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Log.e("statechange",""+state);
    }

    @Override
    public void onError(int id, Exception ex) {
        Log.e("error","error");

    }
}
