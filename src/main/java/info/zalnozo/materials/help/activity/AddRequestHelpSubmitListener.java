/*
 * Controls the help request submit button. Once the bill upload has ended, it checks the form
 * fields in order and calls uploadRequest only when every check passes.
 */
package info.zalnozo.materials.help.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class AddRequestHelpSubmitListener implements View.OnClickListener {
    final AddRequestHelpActivity activity;

    AddRequestHelpSubmitListener(AddRequestHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Submission waits for the upload. uploadComplete is set by AddRequestHelpUploadListener
        // when the upload completes or fails, so until then every tap just shows the waiting toast.
        if(activity.uploadComplete){
            // Checks stop at the first empty field, so item, quantity, date and location are
            // flagged one per tap, in that order. Description is not checked here and may be sent
            // empty.
            if(TextUtils.isEmpty(activity.neededItemInput.getText())){
                activity.neededItemInput.setError("Required Field");
                return;
            }
            if(TextUtils.isEmpty(activity.neededQuantityInput.getText())){
                activity.neededQuantityInput.setError("Required Field");
                return;
            }
            if(TextUtils.isEmpty(activity.neededDateInput.getText())){
                activity.neededDateInput.setError("Required Field");
                return;
            }
            if(TextUtils.isEmpty(activity.locationInput.getText())){
                activity.locationInput.setError("Required Field");
                return;
            }


            // Reached only when the four checked fields are filled. Whether the image URL is
            // included depends on hasUrl, not on this listener.
            activity.uploadRequest();
        }
        else {
            Toast.makeText(activity.getApplicationContext(),"Waiting for bill to Upload",Toast.LENGTH_LONG).show();
        }
    }
}
