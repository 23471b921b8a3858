/*
 * Validates AddNewMaterialActivity's name, price and quantity inputs on submit and calls
 * uploadNewMaterial only when all three hold text. The activity's noImageSelected flag gates the
 * whole check: while it is false, only a waiting toast appears. AddNewMaterialUploadListener sets
 * it to true when an image upload completes or fails.
 */
package info.zalnozo.materials.materials.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 *  <code>View.OnClickListener</code> for AddNewMaterialActivity
 */
class AddNewMaterialSubmitListener implements View.OnClickListener {
    final AddNewMaterialActivity activity;

    AddNewMaterialSubmitListener(AddNewMaterialActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.noImageSelected) {
            // Every empty field is checked in turn, so all missing fields get an error from a
            // single click.
            if (TextUtils.isEmpty(activity.etName.getText()))
                activity.etName.setError("Required Field");
            if (TextUtils.isEmpty(activity.etMaterialPrice.getText()))
                activity.etMaterialPrice.setError("Required Field");
            if (TextUtils.isEmpty(activity.etQuantity.getText()))
                activity.etQuantity.setError("Required Field");
            // The three fields are read again, so the upload runs only on a click where none of
            // the checks above set an error.
            if (!TextUtils.isEmpty(activity.etQuantity.getText())
                    && !TextUtils.isEmpty(activity.etName.getText())
                    && !TextUtils.isEmpty(activity.etMaterialPrice.getText()))
                activity.uploadNewMaterial();
        } else {
            // Shown while noImageSelected is false; no field is validated in that case.
            Toast.makeText(activity.getApplicationContext(), "Waiting for bill to Upload", Toast.LENGTH_LONG).show();
        }
    }
}
