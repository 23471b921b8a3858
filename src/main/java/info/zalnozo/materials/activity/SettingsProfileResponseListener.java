/*
 * Fills the SettingsActivity profile from the user object of a JSON response: text fields, role
 * buttons and profile image. The user's type is kept in userRole, saved to the session and used to
 * choose which of the buyer, seller or both buttons gets the accent colour. The image is loaded
 * with Picasso, or the launcher icon is shown when the URL is empty. Any exception, a missing key
 * included, is caught and logged, and every view set before the failure keeps its new value.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONObject;

class SettingsProfileResponseListener implements com.android.volley.Response.Listener < String > {
    
    final SettingsActivity activity;
    
    SettingsProfileResponseListener(SettingsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.displayName.setText(jsonObject.getJSONObject("user").getString("name"));
            activity.phoneNumber.setText(jsonObject.getJSONObject("user").getString("phone"));
            activity.username.setText(jsonObject.getJSONObject("user").getString("username"));
            activity.description.setText(jsonObject.getJSONObject("user").getString("description"));
            activity.companyName.setText(jsonObject.getJSONObject("user").getString("company_name"));
            activity.location.setText(jsonObject.getJSONObject("user").getString("location"));
            activity.followingCount.setText(jsonObject.getJSONObject("user").getString("following_count"));
            // userId is filled from the username value, the same one shown in the username field.
            activity.userId = jsonObject.getJSONObject("user").getString("username");
            activity.userRole = jsonObject.getJSONObject("user").getString("type");
            // The role is written to the session before the buttons are coloured, so it is kept
            // even if a later step throws.
            activity.session.setType(activity.userRole);
            // A type other than buyer, seller or both leaves all three button colours as they
            // were.
            if (jsonObject.getJSONObject("user").getString("type").equals("buyer")) {
                activity.buyerButton.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
                activity.sellerButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
                activity.bothButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
                
            } else if (jsonObject.getJSONObject("user").getString("type").equals("seller")) {
                activity.buyerButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
                activity.sellerButton.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
                activity.bothButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
            } else if (jsonObject.getJSONObject("user").getString("type").equals("both")) {
                activity.buyerButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
                activity.sellerButton.setBackgroundColor(activity.getResources().getColor(R.color.grey));
                activity.bothButton.setBackgroundColor(activity.getResources()
                        .getColor(R.color.colorAccent));
            }
            // An empty string shows the launcher icon; any other value is loaded as a URL with
            // that icon as placeholder, resized to 120 by 120 and centre-cropped.
            if (!jsonObject.getJSONObject("user").getString("image").equals("")) {
                com.squareup.picasso.RequestCreator jj = com.squareup.picasso.Picasso.with(activity.getApplicationContext())
                        .load(jsonObject.getJSONObject("user").getString("image"));
                jj.placeholder(R.drawable.ic_launcher);
                jj.resize(120, 120);
                
                jj.centerCrop();
                jj.into(activity.profileImage);
            } else {
                com.squareup.picasso.RequestCreator jj = com.squareup.picasso.Picasso.with(activity.getApplicationContext())
                        .load(R.drawable.ic_launcher);
                jj.placeholder(R.drawable.ic_launcher);
                jj.resize(120, 120);
                
                jj.centerCrop();
                jj.into(activity.profileImage);
            }
        } catch (Exception e) {
            // Catching Exception rather than only JSONException also covers failures from the
            // views or Picasso in this block.
            Log.e("Exception", e.toString());
        }
    }
}
