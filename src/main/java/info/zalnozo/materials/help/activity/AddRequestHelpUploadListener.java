/*
 * Receives S3 transfer callbacks for the bill image of a help request. It logs progress and state,
 * and it sets the activity flags that control whether the request can be submitted.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class AddRequestHelpUploadListener implements TransferListener {
    final AddRequestHelpActivity activity;

    AddRequestHelpUploadListener(AddRequestHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Truncated percentage of bytes sent, for example 1000 of 3000 bytes gives 100000 / 3000 =
        // 33. A total of zero gives 0.
        int progress = bytesTotal > 0 ? (int)((bytesCurrent * 100) / bytesTotal) : 0;
        Log.e("percentage",progress+"");
    }

    @Override
    public void onStateChanged(int id, TransferState state) {

        Log.e("statechange",state+"");
        // COMPLETED sets both flags that AddRequestHelpSubmitListener and AddRequestHelpRequest
        // read. A failure ends the wait in onError, without the URL.
        if (state.COMPLETED == state) {
            activity.uploadComplete=true;
            activity.hasUrl=true;
        }
    }

    @Override
    public void onError(int id, Exception e) {
        Log.e("error","upload failed", e);
        // Allows submission again but leaves hasUrl unset, so a request sent after a failed upload
        // has an empty url field.
        activity.uploadComplete=true;
        Toast.makeText(activity, "Image upload failed, please try again", Toast.LENGTH_LONG).show();
    }
}
