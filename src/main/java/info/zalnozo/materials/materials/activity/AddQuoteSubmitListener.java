/*
 * Checks AddQuoteActivity's selling price and description inputs on submit. Each empty one is
 * flagged with an error, and submitOffer is called only when both hold text.
 */
package info.zalnozo.materials.materials.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * <code>View.OnClickListener</code> for AddQuoteActivity
 */
class AddQuoteSubmitListener implements View.OnClickListener {
    final AddQuoteActivity activity;

    AddQuoteSubmitListener(AddQuoteActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.sellingPriceInput.getText()))
            activity.sellingPriceInput.setError("Required Field");
        if (TextUtils.isEmpty(activity.descriptionInput.getText()))
            activity.descriptionInput.setError("Required Field");
        // Both fields are read again, so submitOffer runs only on a click where no error was set.
        if (!TextUtils.isEmpty(activity.sellingPriceInput.getText()) && !TextUtils.isEmpty(activity.descriptionInput.getText()))
            activity.submitOffer();
    }
}
