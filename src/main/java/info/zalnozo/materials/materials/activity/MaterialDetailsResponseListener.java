/*
 * Fills the edit-material form from the material object in a JSON reply: availability switch,
 * name, quantity, price, description and photo. The values go straight into the activity's inputs,
 * which AddMaterialRequest later reads back when the material is saved. The reply's rate field
 * fills the price input.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;
import android.widget.Toast;

import info.zalnozo.materials.R;

import org.json.JSONObject;

class MaterialDetailsResponseListener implements com.android.volley.Response.Listener<String> {
    final AddNewMaterialActivity activity;

    MaterialDetailsResponseListener(AddNewMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            Log.e("Material Page: ", response.toString());

            JSONObject jsonObj = new JSONObject(response);


            // Only the exact string 0 turns the switch off; any other stock value, such as 1 or 5,
            // turns it on.
            if (jsonObj.getJSONObject("material").getString("stock").equals("0")) {
                activity.availabilitySwitch.setChecked(false);
            } else
                activity.availabilitySwitch.setChecked(true);

            activity.nameInput.setText(jsonObj.getJSONObject("material").getString("material_name"));
            activity.quantityInput.setText(jsonObj.getJSONObject("material").getString("qty"));
            activity.priceInput.setText(jsonObj.getJSONObject("material").getString("rate"));
            activity.descriptionInput.setText(jsonObj.getJSONObject("material").getString("description"));


            com.squareup.picasso.RequestCreator creator;
            // With an empty image string the app icon resource is loaded instead. Both paths use
            // the icon as placeholder and centre-crop to 120 by 120 into profilePhoto.
            if (!jsonObj.getJSONObject("material").getString("image").equals("")) {
                creator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(jsonObj.getJSONObject("material").getString("image"));
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.into(activity.profilePhoto);
            } else {
                creator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.into(activity.profilePhoto);
            }


        } catch (Exception e) {
            // Any failure, such as a missing key, stops the updates at that point; fields already
            // filled keep their new values, and a toast reports that loading failed.
            Log.e("Exception", e.toString());
            Toast.makeText(activity.getApplicationContext(), "Could not load material details", Toast.LENGTH_LONG).show();
        }
    }
}
