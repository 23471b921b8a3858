/*
 * Receives S3 transfer callbacks for the offer image upload. It logs progress as a percentage,
 * logs state changes, and shows a toast when the transfer fails.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class AddOfferHelpUploadListener implements TransferListener {
    final AddOfferHelpActivity activity;

    AddOfferHelpUploadListener(AddOfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Integer percentage, for example 512 of 2048 bytes gives 51200 / 2048 = 25. A total of
        // zero gives 0 instead of dividing by zero.
        int progress = bytesTotal > 0 ? (int)((bytesCurrent * 100) / bytesTotal) : 0;
        Log.e("percentage",progress+"");
    }

    @Override
    public void onStateChanged(int id, TransferState state) {

        Log.e("statechange",state+"");
        if (state.COMPLETED == state) {

        }
    }

    @Override
    public void onError(int id, Exception e) {
        Log.e("error","upload failed", e);
        Toast.makeText(activity, "Image upload failed, please try again", Toast.LENGTH_LONG).show();
    }
}
