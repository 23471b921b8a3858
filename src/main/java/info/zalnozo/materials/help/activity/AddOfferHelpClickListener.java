/*
 * Validates the offer form on each tap: an empty quantity or description input gets a "Required
 * Field" error, and the activity's uploadOffer runs only when both hold text.
 */
package info.zalnozo.materials.help.activity;

import android.text.TextUtils;
import android.view.View;

class AddOfferHelpClickListener implements View.OnClickListener {
    final AddOfferHelpActivity activity;

    AddOfferHelpClickListener(AddOfferHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // There is no early return, so one tap flags both fields when both are empty.
        if(TextUtils.isEmpty(activity.quantityInput.getText())){
            activity.quantityInput.setError("Required Field");
        }
        if(TextUtils.isEmpty(activity.descriptionInput.getText())){
            activity.descriptionInput.setError("Required Field");
        }
        if(!TextUtils.isEmpty(activity.quantityInput.getText()) &&!TextUtils.isEmpty(activity.descriptionInput.getText())){
            activity.uploadOffer();
        }
    }
}
