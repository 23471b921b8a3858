/*
 * Logs an S3 transfer's progress as a percentage, its state changes and any failure with its
 * exception; nothing else is updated.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

class UploadTransferListener implements TransferListener { final UserProfileSmallActivity activity;

	UploadTransferListener(UserProfileSmallActivity activity) { this.activity = activity; }

	@Override
	public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
		// Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 25. A
		// bytesTotal of 0 gives 0.
		int percentage = bytesTotal > 0 ? (int) (bytesCurrent * 100 / bytesTotal) : 0;
		Log.e("percentage", percentage + "");
	}

	@Override
	public void onStateChanged(int id, TransferState state) {
		// The state is logged by its enum name, such as COMPLETED or FAILED.
		Log.e("statechange", state + "");
	}

	@Override
	public void onError(int id, Exception ex) {
		// Passing the exception logs its stack trace as well.
		Log.e("error", "upload failed", ex);
	}
}
