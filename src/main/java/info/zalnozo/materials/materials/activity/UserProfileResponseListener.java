/*
 * Fills the materials page from one JSON reply holding a user object and a material object: seller
 * heading, location and description, a round seller photo, then the material's name, rate,
 * description and photo. It also stores the rate as the activity's totalAmount, the unit price
 * that the increment and decrement buttons multiply by the count. Fields are written in order, so
 * a missing key or a bad rate stops the updates there and leaves earlier fields filled; the
 * exception is only logged.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.CircleTransformation;

import org.json.JSONObject;

class UserProfileResponseListener implements com.android.volley.Response.Listener<String> {

    final MaterialsPageActivity activity;


    UserProfileResponseListener(MaterialsPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try {
            Log.e("UserProfile: ", response.toString());

            JSONObject jsonObj = new JSONObject(response);

            // With a company name the view shows "C - N" (company C, name N). Otherwise it shows
            // the person's name alone.
            if (!jsonObj.getJSONObject("user").getString("company_name").equals(""))
                activity.companyNameView.setText(jsonObj.getJSONObject("user").getString("company_name") +
                        " - " + jsonObj.getJSONObject("user").getString("name"));
            else
                activity.companyNameView.setText(jsonObj.getJSONObject("user").getString("name"));

            activity.locationView.setText(jsonObj.getJSONObject("user").getString("location"));

            activity.descriptionView.setText(jsonObj.getJSONObject("user").getString("description"));

            com.squareup.picasso.RequestCreator creator;
            // With an empty image string the app icon resource is loaded instead. Both paths use
            // the icon as placeholder, centre-crop to 120 by 120 and apply CircleTransformation.
            if (!jsonObj.getJSONObject("user").getString("image").equals("")) {
                creator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(jsonObj.getJSONObject("user").getString("image"));
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.transform(new CircleTransformation());
                creator.into(activity.imageView);
            } else {
                creator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.transform(new CircleTransformation());
                creator.into(activity.imageView);
            }

            activity.materialNameView.setText(jsonObj.getJSONObject("material").getString("material_name"));
            // Example: rate 50.5 sets totalAmount to 50.5. A non-numeric rate throws
            // NumberFormatException, which is caught below, so the rate text, material description
            // and material photo are then left unset.
            activity.totalAmount = Float.valueOf(jsonObj.getJSONObject("material").getString("rate"));
            activity.materialRateView.setText("Rate: \u20B9" + jsonObj.getJSONObject("material").getString("rate"));
            activity.materialDescriptionView.setText(jsonObj.getJSONObject("material").getString("description"));

            // The material photo uses the same empty-string fallback as the seller photo, but
            // without the circular crop.
            if (!jsonObj.getJSONObject("material").getString("image").equals("")) {
                creator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(jsonObj.getJSONObject("material").getString("image"));
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.into(activity.materialImageView);
            } else {
                creator = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                creator.placeholder(R.drawable.ic_launcher);
                creator.resize(120, 120);
                creator.centerCrop();
                creator.into(activity.materialImageView);
            }


        } catch (Exception e) {
            // Catching Exception covers a null response, missing objects or keys, and bad numbers
            // alike; nothing is shown to the user.
            Log.e("Exception", e.toString());
        }
    }
}
