/*
 * Lists the user's help requests from the server in a horizontal RecyclerView, with a search box
 * that filters by keyword and page-by-page loading on scroll. fetchRequests builds a
 * KitchenRequest for one page. RequestSuccessListener, or RequestErrorListener using a cached copy
 * for page 1, passes the JSON to parseRequests, which appends HelpRequest objects to the shared
 * static list and refreshes the adapter. Page 1 always clears the list first, while later pages
 * append. A local "order_update" broadcast, received between onResume and onPause, reloads page 1.
 */
package info.zalnozo.materials.help.activity;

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

import app.data.help.HelpOffer;
import app.data.help.HelpRequest;
import app.help.adapter.RequestAdapter;
import com.android.volley.Cache;
import com.android.volley.Request;
import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KitchenActivity extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {

    /**
     * Log tag, also used by the success and error listeners.
     */
    String TAG = KitchenActivity.class.getSimpleName();
    LinearLayout emptyView;
    AppPreferences session;
    SearchView searchView;
    private BroadcastReceiver orderReceiver;
    private RecyclerView recyclerView;
    /**
     * Static fields that are replaced in every onCreate, so they hold the values set by the most
     * recently created instance.
     */
    public static RequestAdapter adapter;
    public static ArrayList<HelpRequest> requests;

    /**
     * Called only from SearchQueryListener, which is attached after searchView is created in
     * onCreateOptionsMenu; calling it before then would dereference a null searchView.
     */
    final boolean hasQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Expects a body of the form {error, requests:[...]} and appends one HelpRequest per element;
     * nothing is added when error is true. The empty view and the adapter are refreshed in every
     * case, including a parse failure.
     */
    void parseRequests(String response) {

        // Parsing json
        try {
            JSONObject obj = new JSONObject(response);

            // check for error flag
            if (obj.getBoolean("error") == false) {
                JSONArray requestsArray = obj.getJSONArray("requests");
                for (int i = 0; i < requestsArray.length(); i++) {

                    JSONObject requestsObject = (JSONObject) requestsArray.get(i);
                    HelpRequest request = new HelpRequest();
                    request.setId((requestsObject.getString("id")));
                    request.setLocation((requestsObject.getString("location")));
                    request.setDescription((requestsObject.getString("description")));
                    request.setNeededItem((requestsObject.getString("needed_item")));
                    request.setNeededQuantity((requestsObject.getString("needed_quantity")));
                    request.setNeededDate((requestsObject.getString("needed_date")));
                    request.setUrl((requestsObject.getString("url")));

                    JSONArray offersArray = requestsObject.getJSONArray("offers");
                    ArrayList<HelpOffer> helpOffers = new ArrayList<>();
                    // Sums offer_quantity over all offers before dividing by the offer count;
                    // quantities 4 and 7 give 11/2 = 5 by integer division.
                    int offeredQty = 0;
                    for (int j = 0; j < offersArray.length(); j++) {
                        JSONObject offersObject = (JSONObject) offersArray.get(j);
                        HelpOffer helpOffer = new HelpOffer();
                        helpOffer.setId(offersObject.getString("id"));
                        helpOffer.setOtherId(offersObject.getString("other_id"));
                        helpOffer.setPersonName(offersObject.getString("person_name"));
                        helpOffer.setImage(offersObject.getString("image"));
                        helpOffer.setDescription(offersObject.getString("description"));
                        helpOffer.setCompanyName(offersObject.getString("company_name"));
                        helpOffer.setSellingPrice(offersObject.getString("selling_price"));
                        // offer_quantity must be an integer string; otherwise Integer.valueOf
                        // throws NumberFormatException, which the JSONException handler below does
                        // not catch.
                        offeredQty = offeredQty +  Integer.valueOf(offersObject.getString("offer_quantity")).intValue();
                        helpOffers.add(helpOffer);
                    }
                    // average offered quantity; stays 0 when there are no offers
                    if (helpOffers.size() > 0)
                        offeredQty = offeredQty/helpOffers.size();
                    request.setOfferedQuantity(String.valueOf(offeredQty));
                    request.setOffers(helpOffers);
                    // Requests are added one at a time, so if a JSONException occurs part way
                    // through, the entries parsed before it stay in the list.
                    requests.add(request);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "json parsing error: " + e.getMessage());
        }

        // The empty view is shown only when the whole list is empty, not just the page that was
        // parsed.
        if (requests.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        Log.e(TAG, "came inside ");
    }

    /**
     * For page 1, the list is cleared and the adapter notified before the request goes out, so the
     * old items disappear at once. The cache entry is read now and passed to the error listener
     * only for page 1, so a failed later page never re-appends cached page-1 data.
     */
    final void fetchRequests(int page) {
        Log.e(TAG, "fetch: " + session.getServerIp() + "/get_my_request_help");
        if (page == 1) {
            requests.clear();
            adapter.notifyDataSetChanged();
        }
        Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(session.getServerIp() + "/get_my_request_help");
        KitchenRequest kitchenRequest = new KitchenRequest(this, Request.Method.POST, session.getServerIp() + "/get_my_request_help",
                new RequestSuccessListener(this),
                new RequestErrorListener(this, page == 1 ? cache : null), page);
        MyApplication.getInstance().addToRequestQueue(kitchenRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseDrawerSearchHelpActivity.setContentView, which wraps this layout in the
        // drawer and runs navigation setup; views below can be found only after this call.
        setContentView(R.layout.res_activity_kitchen);

        session = new AppPreferences(getApplicationContext());
        // The receiver is created here and registered in onResume, which runs after onCreate.
        orderReceiver = new OrderUpdateReceiver(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        getToolbar().setTitle("All Orders");
        emptyView = (LinearLayout) findViewById(R.id.empty);

        // The adapter keeps a reference to this list, so appending to requests in parseRequests
        // changes what it displays.
        requests = new ArrayList<>();
        adapter = new RequestAdapter(getApplicationContext(), requests);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The scroll listener receives the same layout manager instance the RecyclerView uses.
        recyclerView.addOnScrollListener(new KitchenScrollListener(this, mLayoutManager));
        // The first page loads before the options menu exists, so searchView is still null here
        // and KitchenRequest falls back to an empty keyword.
        fetchRequests(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clears the items the base class added before inflating this screen's menu, so only this
        // menu's items show.
        menu.clear();
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_inbox);
        // A new SearchView is built with the action bar's themed context and set as the action
        // view of the action_inbox item.
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, 9);
        MenuItemCompat.setActionView(searchItem, searchView);

        // Query events go to SearchQueryListener, which reloads page 1 on a non-empty submit or
        // when the text is cleared.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnClickListener(new SearchViewClickListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Stops order_update delivery while paused; super then unregisters the push receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderReceiver);
        super.onPause();
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        fetchRequests(1);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // super first registers the push receiver and refreshes the profile.
        LocalBroadcastManager.getInstance(this).registerReceiver(orderReceiver, new IntentFilter("order_update"));
    }
}
