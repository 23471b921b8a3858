/*
 * Validates AskForQuoteActivity's needed item, quantity, date and location inputs on submit and
 * calls submitRequest only when all four hold text. Each empty field is marked with its own error.
 * The description is not checked, so an empty one is still sent by AskForQuoteRequest as an empty
 * string.
 */
package info.zalnozo.materials.materials.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 *  <code>View.OnClickListener</code> for AskForQuoteActivity
 */
class AskForQuoteSubmitListener implements View.OnClickListener {
    final AskForQuoteActivity activity;

    AskForQuoteSubmitListener(AskForQuoteActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Submission needs noImageSelected to be true, which AskForQuoteUploadListener sets on
        // COMPLETED or on failure. Otherwise only the waiting toast shows.
        if (activity.noImageSelected) {
            // All four checks run one after another, so every missing field is flagged in a single
            // click.
            if (TextUtils.isEmpty(activity.neededItemInput.getText()))
                activity.neededItemInput.setError("Required Field");
            if (TextUtils.isEmpty(activity.neededQuantityInput.getText()))
                activity.neededQuantityInput.setError("Required Field");
            if (TextUtils.isEmpty(activity.neededDateInput.getText()))
                activity.neededDateInput.setError("Required Field");
            if (TextUtils.isEmpty(activity.locationInput.getText()))
                activity.locationInput.setError("Required Field");
            // The fields are read a second time, in a different order but covering the same four,
            // so the request is sent only on a click with no errors set.
            if (!TextUtils.isEmpty(activity.locationInput.getText()) && !TextUtils.isEmpty(activity.neededQuantityInput.getText()) && !TextUtils.isEmpty(activity.neededItemInput.getText()) && !TextUtils.isEmpty(activity.neededDateInput.getText()))
                activity.submitRequest();
        } else {
            // No field is validated while this toast is shown.
            Toast.makeText(activity.getApplicationContext(), "Waiting for bill to Upload", Toast.LENGTH_LONG).show();
        }
    }
}
