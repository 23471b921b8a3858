/*
 * Parses the feature_ad object of a JSON response into a FeatureAd and fills the views of
 * FeatureAdInsideActivity from it: description, company name in two labels, logo, days left,
 * budget, rate and ad length. Every getString runs before the first setText, so a missing key
 * throws early and the views keep their previous contents. The logo is first requested from
 * Picasso's cache only, and only on a cache failure is it requested again with no network
 * restriction. Any JSON error is caught and logged under the activity's tag.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import app.data.api.model.FeatureAd;
import info.zalnozo.materials.R;

import org.json.JSONException;
import org.json.JSONObject;

class FeatureAdResponseListener2 implements com.android.volley.Response.Listener < String > {
    
    final FeatureAdInsideActivity activity;
    
    FeatureAdResponseListener2(FeatureAdInsideActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, "response: " + response);
        try {
            
            JSONObject jsonObject = new JSONObject(response);
            // getJSONObject throws when feature_ad is absent or not an object, and that lands in
            // the catch below.
            JSONObject obj = jsonObject.getJSONObject("feature_ad");
            
            final FeatureAd featureAd = new FeatureAd();
            
            featureAd.setId(obj.getString("id"));
            featureAd.setCompanyName(obj.getString("company_name"));
            featureAd.setDescription(obj.getString("description"));
            featureAd.setImage(obj.getString("image"));
            featureAd.setBudget(obj.getString("budget"));
            featureAd.setAppliedCount(obj.getString("applied_count"));
            featureAd.setRate(obj.getString("rate"));
            featureAd.setLeftDays(obj.getString("left_days"));
            featureAd.setAdLength(obj.getString("ad_length"));
            activity.description.setText(featureAd.getDescription());
            
            activity.name.setText(" " + featureAd.getCompanyName());
            activity.name2.setText(featureAd.getCompanyName());
            
            // An empty image string skips the URL load and shows the launcher icon instead.
            if (!featureAd.getImage().equals("")) {
                com.squareup.picasso.RequestCreator jj = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(featureAd.getImage());
                // OFFLINE limits this first attempt to Picasso's caches, so a miss reports failure
                // through onError rather than going to the network.
                jj.networkPolicy(com.squareup.picasso.NetworkPolicy.OFFLINE);
                jj.placeholder(R.drawable.ic_launcher);
                jj.resize(120, 120);
                jj.noFade();
                jj.centerCrop();
                jj.into(activity.profilePic, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        // Retry without the offline policy, same placeholder and 120 by 120 centre
                        // crop, so the image can now be downloaded; no callback is attached this
                        // time.
                        com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(featureAd.getImage()).placeholder(R.drawable.ic_launcher).resize(120, 120).noFade().centerCrop().into(activity.profilePic);
                    }
                });
            } else {
                com.squareup.picasso.RequestCreator jj = com.squareup.picasso.Picasso.with(activity.getApplicationContext()).load(R.drawable.ic_launcher);
                jj.networkPolicy(com.squareup.picasso.NetworkPolicy.OFFLINE);
                jj.placeholder(R.drawable.ic_launcher);
                jj.resize(120, 120);
                jj.noFade();
                jj.centerCrop();
                jj.into(activity.profilePic);
                
            }
            // Server strings are shown as they arrive, so left_days "5" reads "5 Days Left" and
            // budget "200" reads "₹ 200".
            activity.left_days.setText(featureAd.getLeftDays() + " Days Left");
            activity.budget.setText("\u20B9 " + featureAd.getBudget());
            activity.rate.setText("\u20B9 " + featureAd.getRate());
            activity.ad_length.setText(featureAd.getAdLength());
            
        } catch (JSONException e) {
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
        }
    }
}
