/*
 * Lists the user's own help requests, each with its offers, in a horizontally scrolling list that
 * loads page by page. fetchRequests(1) is called from onCreate and from a submitted search, and it
 * queues a POST to get_my_request_help on the app-wide Volley queue. parseRequests turns a
 * response into HelpRequest objects, each holding its HelpOffer list and an average offer price.
 * The list and its adapter are static fields. A local broadcast receiver for "order_update" is
 * registered in onResume and unregistered in onPause.
 */
package info.zalnozo.materials.materials.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Cache;
import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import app.help.adapter.RequestAdapter;
import app.data.help.HelpOffer;
import app.data.help.HelpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInquiryActivty extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {

    String logTag = MyInquiryActivty.class.getSimpleName();

    private RecyclerView recyclerView;

    // Adapter
    public static RequestAdapter requestAdapter;

    LinearLayout emptyView;
    /**
     * Static, so one list is shared across instances and can be reached without an activity
     * reference. Each onCreate replaces both this list and requestAdapter, so the pair in use is
     * the one from the most recently created screen.
     */
    public static ArrayList<HelpRequest> requestList;

    AppPreferences config;

    SearchView searchView;

    /**
     * True only for a non-null, non-empty query. searchView is set in onCreateOptionsMenu, so this
     * must not run before the menu is built.
     */
    final boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Appends one HelpRequest for each entry in "requests" and never clears the list, so a fresh
     * list relies on fetchRequests(1). A response with "error" true adds nothing.
     */
    void parseRequests(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("error")) {
                JSONArray orders = obj.getJSONArray("requests");
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject object = (JSONObject) orders.get(i);
                    HelpRequest ho = new HelpRequest();
                    ho.setId(object.getString("id"));
                    ho.setLocation(object.getString("location"));
                    ho.setDescription(object.getString("description"));
                    ho.setNeededItem(object.getString("needed_item"));
                    ho.setNeededQuantity(object.getString("needed_quantity"));
                    ho.setNeededDate(object.getString("needed_date"));
                    ho.setUrl(object.getString("url"));

                    // Each request must carry an "offers" array; if it is missing, a JSONException
                    // ends the whole parse.
                    JSONArray offers = object.getJSONArray("offers");
                    ArrayList<HelpOffer> offerList = new ArrayList<>();
                    // Sum of the whole-number selling prices for this request. It is reset for
                    // each request.
                    int price = 0;
                    for (int j = 0; j < offers.length(); j++) {
                        JSONObject offer = (JSONObject) offers.get(j);
                        HelpOffer off = new HelpOffer();
                        off.setId(offer.getString("id"));
                        off.setOtherId(offer.getString("other_id"));
                        off.setPersonName(offer.getString("person_name"));
                        off.setImage(offer.getString("image"));
                        off.setDescription(offer.getString("description"));
                        off.setCompanyName(offer.getString("company_name"));
                        off.setSellingPrice(offer.getString("selling_price"));
                        // selling_price is summed only when it is a whole number; any other text
                        // is left out of the sum.
                        try {
                            price += Integer.valueOf(offer.getString("selling_price"));
                        } catch (NumberFormatException e) {
                            Log.e(logTag, "selling price parsing error: " + e.getMessage());
                        }
                        offerList.add(off);
                    }
                    // Average selling price of the offers
                    ho.setAveragePrice(String.valueOf(offerList.isEmpty() ? 0 : price / offerList.size()));
                    ho.setOffers(offerList);

                    requestList.add(ho);
                }
            }
        } catch (JSONException e) {
            // A JSONException ends parsing early. Requests added before it remain, and the empty
            // view and adapter below are still updated.
            Log.e(logTag, "json parsing error: " + e.getMessage());
        }

        // Runs on every path, so the placeholder is visible exactly when the list is empty.
        if (requestList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        requestAdapter.notifyDataSetChanged();
        Log.e(logTag, "came inside ");
    }

    /**
     * Page 1 clears the list and refreshes the adapter before the request is sent; other pages
     * leave the rows for the next parse to extend. Only page 1 passes the cached entry for this
     * URL to the error listener; later pages pass null.
     */
    final void fetchRequests(final int page_num) {
        Log.e(logTag, "fetch: " + config.getServerIp() + "/get_my_request_help");
        if (page_num == 1) {
            requestList.clear();
            requestAdapter.notifyDataSetChanged();
        }


        Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache()
                .get(config.getServerIp() + "/get_my_request_help");

        // Making a request to fetch the user's help requests
        MyInquirySearchRequest strReq = new MyInquirySearchRequest(this, Request.Method.POST,
                config.getServerIp() + "/get_my_request_help", new MyInquiryResponseListener(this),
                new MyInquiryErrorListener(this, page_num == 1 ? cacheEntry : null), page_num);

        // Adding request to volley request queue
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Created in onCreate, before the first onResume, so it is never null when it is registered.
     */
    private BroadcastReceiver refreshReceiver; // Listens for local order update broadcasts

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.res_activity_kitchen);

        config = new AppPreferences(this
                .getApplicationContext());

        refreshReceiver = new MyInquiryOrderUpdateReceiver(this);


        // View elements
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        getToolbar().setTitle("All Orders");

        emptyView = (LinearLayout) findViewById(R.id.empty);

        // creating new ArrayList
        requestList = new ArrayList<HelpRequest>();

        requestAdapter = new RequestAdapter(
                this.getApplicationContext(), requestList);

        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // Horizontal and not reversed. The same manager is handed to the scroll listener below.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Binding the list to the adapter
        recyclerView.setAdapter(requestAdapter);

        recyclerView.addOnScrollListener(new MyInquiryEndlessScrollListener(this, mLayoutManager));

        // Called last, because it needs config, requestList and requestAdapter to be set.
        fetchRequests(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        menu.clear();
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);


        MenuItem searchItem = menu.findItem(R.id.action_inbox);
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, 9);
        MenuItemCompat.setActionView(searchItem, searchView);
        // Queries go to MyInquirySearchListener, not directly to this activity's
        // OnQueryTextListener methods.
        searchView.setOnQueryTextListener(new MyInquirySearchListener(this));
        searchView.setOnClickListener(new MyInquiryNoOpClickListener(this));

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submitted query reloads from page 1, clearing the current rows first.
        fetchRequests(1);
        return false;
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume, so order_update broadcasts are received only
        // while the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                refreshReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receives only local broadcasts with the "order_update" action.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter("order_update"));
    }
}
