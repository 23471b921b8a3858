/*
 * Shows a paged list of orders fetched by POST from the server's get_received_orders endpoint, and
 * at start-up requests location and network permissions and connects a LocationHelper. Search
 * submits and the endless-scroll listener both go through fetchOrders, whose ReceivedOrdersRequest
 * callbacks feed parseOrders. The orders field is the list the adapter holds, so it is changed in
 * place and followed by notifyDataSetChanged. Location callbacks only record the latest fix in
 * fields, and onDestroy disconnects the helper.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.google.android.gms.maps.model.LatLng;

import app.ui.materials.adapter.WebOrderAdapter;
import app.ui.materials.model.OrderItem;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.EndlessRecyclerOnScrollListener;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceivedOrdersActivity extends BaseDrawerSearchHelpActivity  implements PermissionHelper.PermissionCallback,SearchView.OnQueryTextListener ,LocationHelper.LocationHelperCallback {
    SearchView searchView;
    AppPreferences session;
    String tag = ReceivedOrdersActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private RecyclerView addedList;
    private WebOrderAdapter adapter;
    LinearLayout emptyView;
    /**
     * The same instance is handed to the adapter in onCreate, so it must not be reassigned; clear
     * and add keep the adapter in step once it is notified.
     */
    private ArrayList<OrderItem> orders;
    FloatingActionButton createButton;
    PermissionHelper permissionHelper4;
    /**
     * Set only from the first fix reported through onFirstLocation; later fixes update
     * lastLocation but not this.
     */
    private LatLng lastLatLng;
    private Location lastLocation;
    private LocationHelper locationHelper;
    /**
     * Permissions asked for at start-up; onCreate adds the four entries before passing the list to
     * the helper.
     */
    ArrayList<String> permissions3 = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);

        session = new AppPreferences(getApplicationContext());

        createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
        createButton.setVisibility(View.GONE);

        addedList = (RecyclerView) findViewById(R.id.added_list);
        addedList.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        getToolbar().setTitle("New Chat");

        // checkAndRequestPermissions gets the four permissions, a rationale text and request code
        // 1; the outcome arrives through onRequestPermissionsResult and the PermissionCallback
        // methods below, which only log it.
        try {
            permissionHelper4 = new PermissionHelper(this);

            permissions3.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions3.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions3.add(Manifest.permission.INTERNET);
            permissions3.add(Manifest.permission.ACCESS_NETWORK_STATE);

            permissionHelper4.checkAndRequestPermissions(permissions3, "Need GPS permission for getting your location", 1);

        }
        catch (Exception e){

        }

        emptyView = (LinearLayout) findViewById(R.id.empty);
        orders = new ArrayList<>();
        adapter = new WebOrderAdapter(this, orders);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(), recyclerView, new ChatRoomsAdapter.RoomClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Each page number the scroll listener reports is passed to fetchOrders; pages other than
        // 1 append to the current list.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                fetchOrders(current_page);
            }
        });

        fetchOrders(1);

        // The helper reports fixes through onFirstLocation and onLocation and stays connected
        // until onDestroy calls disconnect.
        locationHelper= new LocationHelper(this);
        locationHelper.setListener(this);
        locationHelper.connect();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.clear();
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_inbox);

        searchView = new SearchView(getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, 9);
        MenuItemCompat.setActionView(searchItem, searchView);
        // This anonymous listener is the one attached; a submit reloads from page 1 and typing
        // alone fetches nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                fetchOrders(1);
                return false;
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit( String query) {
        fetchOrders(1);
        return false;
    }

    /**
     * Reads searchView, which is only set in onCreateOptionsMenu, so calling this earlier throws.
     */
    final boolean hasQuery() {
        return !android.text.TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Appends one OrderItem per element of the orders array, then updates the empty view and
     * adapter, also after a parse error. The parameter shadows the field, hence this.orders for
     * the list.
     */
    void parseOrders(String orders) {
        try {
            JSONObject obj = new JSONObject(orders);

                // When error is true nothing is added; after a page 1 clear that leaves the list
                // empty and the empty view shown.
                if (!obj.getBoolean("error")) {
                    // parse the feed
                    JSONArray infoObj = obj.getJSONArray("orders");
                    // Each getString throws if its key is absent, ending the loop there while
                    // earlier elements stay. Example: five orders where the fourth lacks web_phone
                    // add three items.
                    for (int i = 0; i < infoObj.length(); i++) {
                        JSONObject order = (JSONObject) infoObj.get(i);
                        OrderItem item = new OrderItem();
                        item.setId(order.getString("id"));
                        item.setCompanyName(order.getString("company_name"));
                        item.setPersonName(order.getString("person_name"));
                        item.setOtherId(order.getString("other_id"));
                        item.setLocationsAndDates(order.getString("locations_and_dates"));
                        item.setCount(order.getString("count"));
                        item.setTotalPrice(order.getString("total_price"));
                        item.setMaterialName(order.getString("material_name"));
                        item.setWebName(order.getString("web_name"));
                        item.setWebPhone(order.getString("web_phone"));

                        this.orders.add(item);
                    }
                }
        } catch (JSONException e) {
            Log.e(tag, "json parsing error: " + e.getMessage());
        }

        // Show the empty view only when there are no items
        emptyView.setVisibility(this.orders.size() == 0 ? View.VISIBLE : View.GONE);
        // Runs whatever the parse outcome, so the adapter always redraws the list as it now
        // stands.
        adapter.notifyDataSetChanged();
        Log.e(tag, "came inside ");
    }

    /**
     * Page 1 empties the list and redraws it before the request, so old orders never mix with a
     * new first page; higher pages keep the list and append. The cache entry is read here, before
     * queueing, and captured by the error callback.
     */
    final void fetchOrders(final int page) {
        Log.e(tag, "fetch: " + (session.getServerIp() + "/get_received_orders"));

        if(page==1){
            orders.clear();
            adapter.notifyDataSetChanged();
        }

        // The key is the URL alone, so a single cached body stands for every page.
        Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(session.getServerIp() + "/get_received_orders");

        ReceivedOrdersRequest ordersReq = new ReceivedOrdersRequest(this, Request.Method.POST, session.getServerIp() + "/get_received_orders",
                response -> {
                    Log.e(tag, "response: " + response);
                    parseOrders(response);
                }
                , error -> {
            Log.e(tag, "Volley error: " + error.getMessage()
                    + ", code: " + error.networkResponse);
            // Falls back only for page 1 when a cached body exists. It is parsed like a live
            // response and appended to the current list.
            if (cache != null && page == 1) {
                try {
                    // Decoding as UTF-8 can throw UnsupportedEncodingException; that and any
                    // exception escaping parseOrders are printed and not rethrown.
                    String data = new String(cache.data, "UTF-8");
                    parseOrders(data);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        },page);


        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(ordersReq);

    }
    /**
     * Called when only some requested permissions are granted; it only logs.
     */
    @Override
    public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> grantedPermissions) {
        Log.i("PERMISSION PARTIALLY","GRANTED");
    }

    @Override
    public void onLocation(Location location) {
        // Null fixes are ignored so the last known location is kept.
        if (location!= null)
            lastLocation = location;
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onFirstLocation(Location location) {
        // Sets both fields from the first non-null fix; lastLatLng keeps only latitude and
        // longitude.
        if (location!= null){
            lastLocation = location;
            lastLatLng=new LatLng(location.getLatitude(),location.getLongitude());
        }

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Log.i("PERMISSION","GRANTED");
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        Log.i("PERMISSION","DENIED");
    }

    @Override
    public void onPermissionNeverAskAgain(int requestCode) {
        Log.i("PERMISSION","NEVER ASK AGAIN");
    }

    /**
     * Forwarding is what lets the helper report the outcome through the PermissionCallback methods
     * above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // redirect the permission results to the helper object
        permissionHelper4.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Disconnects the helper connected in onCreate before the activity is torn down.
        locationHelper.disconnect();
        super.onDestroy();
    }
}
