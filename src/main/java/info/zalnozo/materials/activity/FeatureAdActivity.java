/*
 * Screen listing feature ads in a feed container. onCreate creates the list and views, sets up the
 * recycler, then requests page 1. loadFeatureAds queues a Volley request for one page.
 * parseFeatureAds appends each returned ad to the list the adapter shares, refreshes the adapter
 * and shows the empty view when nothing has been loaded. The scroll listeners attached in
 * setupRecyclerView receive the alternate layout manager.
 */
package info.zalnozo.materials.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import im.ene.toro.widget.Container;

import app.data.api.model.FeatureAd;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.FeatureAdAdapter;
import info.zalnozo.materials.adapter.FeedItemAnimator;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeatureAdActivity extends BaseDrawerActivity {

    private FeatureAdAdapter adapter;
    /**
     * Shared with the adapter by reference, so it must exist before setupRecyclerView runs; this
     * class only ever appends to it.
     */
    ArrayList<FeatureAd> featureAds;
    LinearLayout emptyView;
    Boolean isSetUp = false;
    AppPreferences prefs;

    CoordinatorLayout clContent;
    Container feedView;

    /**
     * Sets up the feed list for displaying feature ads.
     */
    private void setupRecyclerView() {
        FeatureAdLayoutManagerAlt layoutManagerAlt =
                new FeatureAdLayoutManagerAlt(FeatureAdActivity.this, FeatureAdActivity.this);

        // setup RecyclerView
        feedView.setLayoutManager(layoutManagerAlt);
        // The adapter gets the featureAds list itself, and new items appear only after
        // notifyDataSetChanged.
        adapter = new FeatureAdAdapter(FeatureAdActivity.this, featureAds, new FeatureAdCallbackListener(this));
        feedView.setAdapter(adapter);
        // setOnScrollListener sets the single legacy listener, while addOnScrollListener below
        // adds another, so both receive scroll events.
        feedView.setOnScrollListener(new FeatureAdScrollListener(this));
        feedView.setItemAnimator(new FeedItemAnimator());

        feedView.addOnScrollListener(new FeatureAdLoadMoreListener(this, layoutManagerAlt));
    }

    void parseFeatureAds(String response) {
        try {
            Log.e("getFeatureAdsResponse",response);
            JSONObject featureAdsObj = new JSONObject(response);
            JSONArray featureAdsArry = featureAdsObj.getJSONArray("feature_ads");
            // Each element must carry all six keys as values getString can read. A missing key
            // throws, which leaves the earlier ads in the list but skips the refresh and the
            // empty-view check.
            for (int i = 0; i < featureAdsArry.length(); i++) {
                FeatureAd f = new FeatureAd();
                f.setId(featureAdsArry.getJSONObject(i).getString("id"));
                f.setCompanyName(featureAdsArry.getJSONObject(i).getString("company_name"));
                f.setDescription(featureAdsArry.getJSONObject(i).getString("description"));
                f.setImage(featureAdsArry.getJSONObject(i).getString("image"));
                f.setBudget(featureAdsArry.getJSONObject(i).getString("budget"));
                f.setAppliedCount(featureAdsArry.getJSONObject(i).getString("applied_count"));

                featureAds.add(f);
            }
            adapter.notifyDataSetChanged();

            // Example: a first response of {"feature_ads":[]} leaves the size at 0 and shows the
            // empty view, which nothing here hides again.
            if (featureAds.size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Log.e("Exception", e.toString());
        }
    }


    final void loadFeatureAds(int page) {
        Log.e("getFeatureAds","start");
        // Read before the request is queued and handed to the error listener; Volley's cache
        // returns null when nothing is stored for that URL.
        com.android.volley.Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(prefs.getServerIp() + "/get_feature_ads");
        com.android.volley.Request<String> stringRequest = new FeatureAdRequest(this, 1, prefs.getServerIp() + "/get_feature_ads", new FeatureAdResponseListener(this), new FeatureAdErrorListener(this,cacheEntry), page);
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feature_ad);

        prefs = new AppPreferences(this);
        featureAds = new ArrayList<FeatureAd>();

        feedView = (Container) findViewById(R.id.rvFeed);
        // Replaced by the FeatureAdLayoutManagerAlt that setupRecyclerView sets, because isSetUp
        // is still false on a new instance.
        FeatureAdLayoutManager seesawLayoutManager = new FeatureAdLayoutManager(FeatureAdActivity.this, FeatureAdActivity.this);
        feedView.setLayoutManager(seesawLayoutManager);

        emptyView = (LinearLayout) findViewById(R.id.empty);

        if (!isSetUp) {
            setupRecyclerView();
        }
        loadFeatureAds(1);
    }

}
