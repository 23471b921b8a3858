/*
 * Follows an S3 transfer started for AddNewMaterialActivity and reports its outcome through the
 * activity's flags. Progress and state changes are only logged. COMPLETED sets noImageSelected and
 * isReady, and AddNewMaterialSubmitListener reads the first of these before it lets a submit
 * through. An error sets only noImageSelected and shows a failure toast.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * <code>TransferListener</code> for AddNewMaterialActivity
 */
class AddNewMaterialUploadListener implements TransferListener  {

    final AddNewMaterialActivity activity;

    AddNewMaterialUploadListener(AddNewMaterialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // A zero total yields 0 instead of dividing by zero; for example, 512 of 2048 bytes gives
        // 512*100/2048 = 25.
        int percentage = bytesTotal > 0 ? (int) (bytesCurrent * 100 / bytesTotal) : 0;
        Log.e("percentage", percentage + "");

    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        Log.e("statechange", state + "");
        // Only COMPLETED sets both flags. A failure ends the wait in onError, without the URL.
        if (state == TransferState.COMPLETED) {
            activity.noImageSelected = true;
            activity.isReady = true;
        }
    }

    @Override
    public void onError(int id, Exception ex) {
        Log.e("error", "upload failed", ex);
        // Lets the submit button work again after a failure, while isReady is left as it was.
        activity.noImageSelected = true;
        Toast.makeText(activity, "Image upload failed, please try again", Toast.LENGTH_LONG).show();

    }
}
