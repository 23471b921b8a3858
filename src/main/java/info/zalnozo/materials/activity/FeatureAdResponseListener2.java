package info.zalnozo.materials.activity;

import android.util.Log;

import app.data.model.entity.FeatureAd;
import info.zalnozo.materials.R;

import org.json.JSONException;
import org.json.JSONObject;

class FeatureAdResponseListener2 implements c.a.a.r.b_2 < String > {
    
    final FeatureAdInsideActivity activity;
    
    FeatureAdResponseListener2(FeatureAdInsideActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(String response) {
        Log.e(activity.tag, "response: " + response);
        try {
            
            JSONObject jsonObject = new JSONObject(response);
            // Every field comes from "feature_ad"; a missing key throws and stops the update
            // midway, leaving earlier views already filled.
            JSONObject obj = jsonObject.getJSONObject("feature_ad");
            
            FeatureAd featureAd = new FeatureAd();
            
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
            
            // name gets a leading space, while name2 shows the plain company name.
            activity.name.setText(" " + featureAd.getCompanyName());
            activity.name2.setText(featureAd.getCompanyName());
            
            // An empty image string falls back to the launcher icon; both branches apply the same
            // options and load at 120 by 120.
            if (!featureAd.getImage().equals("")) {
                c.h.a.J jj = c.h.a.C.a(activity.getApplicationContext()).a(featureAd.getImage());
                jj.a(c.h.a.y.OFFLINE);
                jj.a(R.drawable.ic_launcher);
                jj.a(120, 120);
                jj.c();
                jj.a();
                jj.a(activity.profilePic);
            } else {
                c.h.a.J jj = c.h.a.C.a(activity.getApplicationContext()).a(R.drawable.ic_launcher);
                jj.a(c.h.a.y.OFFLINE);
                jj.a(R.drawable.ic_launcher);
                jj.a(120, 120);
                jj.c();
                jj.a();
                jj.a(activity.profilePic);
                
            }
            // e.g. a left_days of "5" shows as "5 Days Left".
            activity.left_days.setText(featureAd.getLeftDays() + " Days Left");
            // Budget and rate get the rupee sign and a space, e.g. "500" shows as "₹ 500".
            activity.budget.setText("\u20B9 " + featureAd.getBudget());
            activity.rate.setText("\u20B9 " + featureAd.getRate());
            activity.ad_length.setText(featureAd.getAdLength());
            
        } catch (JSONException e) {
            Log.e(activity.tag, "json parsing error: " + e.getMessage());
        }
    }
}
