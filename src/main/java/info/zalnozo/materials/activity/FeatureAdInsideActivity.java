/*
 * Feature ad detail screen that inflates its layout in onCreate and at once queues a Volley
 * request to "/get_feature_ad_inside" on the server taken from userSession. Separate listeners
 * handle the response and errors. Back navigation opens a fresh FeatureAdActivity instead of
 * returning through the stack.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.MyApplication;

public class FeatureAdInsideActivity extends BaseDrawerActivity {

    ImageView profilePic;
    TextView name;
    TextView name2;
    TextView budget;
    TextView left_days;
    TextView ad_length;
    TextView rate;
    TextView description;

    private boolean isFirstLaunch;
    String tag = FeatureAdInsideActivity.class.getSimpleName();


    private void loadAdDetails() {


        // The cached entry for the same URL, or null if there is none, is passed to the error
        // listener.
        com.android.volley.Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(userSession.getServerIp() + "/get_feature_ad_inside");
        com.android.volley.Request<String> stringRequest = new FeatureAdRequest2(this, 1, userSession.getServerIp() + "/get_feature_ad_inside", new FeatureAdResponseListener2(this), new FeatureAdErrorListener2(this,cacheEntry));

        // No retry policy is set, so Volley's default policy applies.
        MyApplication.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public void onBackPressed() {
        // Back starts a new FeatureAdActivity and finishes this screen; super is never called.
        startActivity(new Intent(FeatureAdInsideActivity.this, FeatureAdActivity.class));
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feature_ad_inside);


        // savedInstanceState is null only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            isFirstLaunch= true;
        }

        loadAdDetails();


    }

}
