/*
 * Lists the user's orders page by page, while also asking for location permissions and tracking
 * the device location. onCreate hides the create button and the secondary list, requests
 * permissions through PermissionHelper, sets up the order list, calls fetchOrders(1) and then
 * connects LocationHelper with this activity as its callback. fetchOrders queues a POST to
 * get_my_orders on the app-wide Volley queue, and parseOrders appends OrderItem rows from a
 * response. Location callbacks store the latest fix, permission results are forwarded to the
 * helper, and onDestroy disconnects the location helper.
 */
package info.zalnozo.materials.materials.activity;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.google.android.gms.maps.model.LatLng;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;
import app.ui.materials.adapter.MyOrderAdapter;
import app.ui.materials.model.OrderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrdersActivity extends BaseDrawerSearchHelpActivity implements
        PermissionHelper.PermissionCallback,
        SearchView.OnQueryTextListener, LocationHelper.LocationHelperCallback {

    private RecyclerView recyclerView, secondaryRecyclerView;
    String logTag = MyOrdersActivity.class.getSimpleName();
    // Adapter
    private MyOrderAdapter adapter;
    private ArrayList<OrderItem> orderList;
    LinearLayout emptyView;

    /**
     * Created in onCreate and used again in onRequestPermissionsResult. permissions2 holds the
     * permissions it is asked to check.
     */
    PermissionHelper permissionHelper3;
    ArrayList<String> permissions2 = new ArrayList<String>();

    AppPreferences config;

    private LocationHelper locationHelper;
    FloatingActionButton createButton;

    /**
     * Set only by onFirstLocation, while lastLocation is updated by both location callbacks.
     */
    private LatLng lastLatLng;
    private Location lastLocation;


    SearchView searchView;

    /**
     * True only for a non-null, non-empty query. searchView is first assigned in
     * onCreateOptionsMenu.
     */
    final boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Appends one OrderItem for each entry in "orders" and never clears the list, so a fresh list
     * depends on fetchOrders(1). A response with "error" true adds nothing, and a missing key ends
     * the loop with the earlier orders kept.
     */
    void parseOrders(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("error")) {
                JSONArray orders = obj.getJSONArray("orders");
                for (int i = 0; i < orders.length(); i++) {
                    JSONObject object = (JSONObject) orders.get(i);
                    OrderItem oi = new OrderItem();
                    oi.setId(object.getString("id"));
                    oi.setCompanyName(object.getString("company_name"));
                    oi.setPersonName(object.getString("person_name"));
                    oi.setOtherId(object.getString("other_id"));
                    oi.setLocationsAndDates(object.getString("locations_and_dates"));
                    oi.setCount(object.getString("count"));
                    oi.setTotalPrice(object.getString("total_price"));
                    oi.setMaterialName(object.getString("material_name"));

                    orderList.add(oi);
                }
            }
        } catch (JSONException e) {
            // The failure is only logged. Execution falls through to the empty-view and adapter
            // updates.
            Log.e(logTag, "json parsing error: " + e.getMessage());
        }

        // Runs on every path, so the placeholder matches the list size after each parse.
        if (orderList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        Log.e(logTag, "came inside ");
    }

    /**
     * Page 1 clears the list and refreshes the adapter before the request is sent, and other pages
     * keep the existing rows. The cache entry for this URL goes to the error listener only on page
     * 1; later pages pass null.
     */
    final void fetchOrders(final int page_num) {
        Log.e(logTag, "fetch: " + config.getServerIp() + "/get_my_orders");
        if (page_num == 1) {
            orderList.clear();
            adapter.notifyDataSetChanged();
        }



        Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache()
                .get(config.getServerIp() + "/get_my_orders");

        // Making a request to fetch the user's orders
        MyOrdersSearchRequest strReq = new MyOrdersSearchRequest(this,
                Request.Method.POST, config.getServerIp() + "/get_my_orders",
                new MyOrdersResponseListener(this),
                new MyOrdersErrorListener(this, page_num == 1 ? cacheEntry : null), page_num);

        // Adding request to volley request queue
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * These permission callbacks only log the outcome. Nothing in this class changes on a grant or
     * a denial.
     */
    @Override
    public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> permissionsGranted) {
        Log.i("PERMISSION PARTIALLY", "GRANTED");
    }

    @Override
    public void onLocation(Location location) {
        // A null fix is ignored, so the previous lastLocation is kept.
        if (location != null) {

            lastLocation = location;

        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onFirstLocation(Location location) {
        // Stores both the Location and a LatLng built from its latitude and longitude. A null fix
        // leaves both fields unchanged.
        if (location != null) {

            lastLocation = location;
            lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Log.i("PERMISSION", "GRANTED");
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        Log.i("PERMISSION", "DENIED");
    }

    @Override
    public void onPermissionNeverAskAgain(int requestCode) {
        Log.i("PERMISSION", "NEVER ASK AGAIN");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_group);

        config = new AppPreferences(this
                .getApplicationContext());

        createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
        createButton.setVisibility(View.GONE);

        // View elements
        secondaryRecyclerView = (RecyclerView) findViewById(R.id.added_list);
        // Only the main order list is shown on this screen.
        secondaryRecyclerView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        getToolbar().setTitle("New Chat");

        // Requests fine and coarse location, internet and network state under request code 1, with
        // a rationale message. Any exception raised here is swallowed, so the rest of onCreate
        // still runs.
        try {
            permissionHelper3 = new PermissionHelper(this);
            permissions2.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions2.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions2.add(Manifest.permission.INTERNET);
            permissions2.add(Manifest.permission.ACCESS_NETWORK_STATE);
            permissionHelper3.checkAndRequestPermissions(permissions2, "Need GPS permission for getting your location", 1);
        } catch (Exception ex) {
        }

        emptyView = (LinearLayout) findViewById(R.id.empty);

        // creating new ArrayList
        orderList = new ArrayList<OrderItem>();

        // Creating adapter for the list
        adapter = new MyOrderAdapter(this,
                orderList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(
                getApplicationContext(), recyclerView,
                new MyOrdersItemListener(this)
        ));

        recyclerView.addOnScrollListener(new MyOrdersEndlessScrollListener(this, mLayoutManager));

        // Called once the list, adapter and config are ready, and before location tracking starts.
        fetchOrders(1);

        // Start receiving location updates
        locationHelper = new LocationHelper(this);
        // The listener is set before connect, so callbacks that fire once the helper is connected
        // reach this activity.
        locationHelper.setListener(this);
        locationHelper.connect();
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
        // Queries go to MyOrdersSearchListener rather than directly to this activity's
        // OnQueryTextListener methods.
        searchView.setOnQueryTextListener(new MyOrdersSearchListener(this));
        searchView.setOnClickListener(new MyOrdersNoOpClickListener(this));

        return true;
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
        // A submitted query reloads the orders from page 1, clearing the current rows.
        fetchOrders(1);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are passed unchanged to the helper that made the request.
        permissionHelper3.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Disconnects the helper that was connected in onCreate before the activity is torn down.
        locationHelper.disconnect();
        super.onDestroy();
    }
}
