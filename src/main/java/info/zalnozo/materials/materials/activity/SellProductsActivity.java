/*
 * Shows request entries from the server's get_all_request_help endpoint in a RecyclerView with a
 * search action in the toolbar, and sends the device's first location fix to post_my_location.
 * onCreate asks for location and network permissions, builds the list, loads page 1 and then
 * connects a LocationHelper whose callbacks return to this activity; onDestroy disconnects it.
 * fetchRequests and parseRequests share the requests list the adapter was given: page 1 clears it,
 * and parsing appends to it and updates the empty view.
 */
package info.zalnozo.materials.materials.activity;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;
import app.data.materials.MaterialSummary;
import app.ui.materials.adapter.SellProductAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SellProductsActivity extends BaseDrawerSearchHelpActivity implements PermissionHelper.PermissionCallback, SearchView.OnQueryTextListener, LocationHelper.LocationHelperCallback {
    String tag = SellProductsActivity.class.getSimpleName();
    SearchView searchView;
    AppPreferences session;
    LinearLayout emptyLayout;
    FloatingActionButton fab;
    private SellProductAdapter adapter;
    /**
     * The list handed to the adapter. fetchRequests clears it for page 1 and parseRequests appends
     * to it.
     */
    private ArrayList<MaterialSummary> requests;
    private RecyclerView addedRecyclerView;
    private RecyclerView recyclerView;
    PermissionHelper permissionHelper5;
    /**
     * Filled once in onCreate with the four permissions passed to the helper.
     */
    ArrayList<String> permissions4 = new ArrayList<>();
    private LocationHelper locationHelper;
    /**
     * Replaced on every non-null fix, in both onFirstLocation and onLocation.
     */
    private Location location;
    /**
     * Set only from the first fix, so later fixes do not change it.
     */
    private LatLng latLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        session = new AppPreferences(getApplicationContext());
        fab = (FloatingActionButton)findViewById(R.id.btnCreate);
        fab.setVisibility(View.GONE);
        addedRecyclerView = (RecyclerView) findViewById(R.id.added_list);
        // The second list in the layout is hidden and never filled here.
        addedRecyclerView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        getToolbar().setTitle("New Chat");
        // Any exception from the permission helper is swallowed, so the list is still built and
        // loaded even if the permission request fails.
        try {
            permissionHelper5 = new PermissionHelper(SellProductsActivity.this);
            permissions4.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions4.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions4.add(Manifest.permission.INTERNET);
            permissions4.add(Manifest.permission.ACCESS_NETWORK_STATE);
            // Request code 1 comes back through onRequestPermissionsResult, which forwards it to
            // this helper.
            permissionHelper5.checkAndRequestPermissions(permissions4, "Need GPS permission for getting your location", 1);
        } catch (Exception e){

        }
        emptyLayout = (LinearLayout)findViewById(R.id.empty);
        requests = new ArrayList<>();
        // The adapter must exist before setAdapter and before fetchRequests, which notifies it.
        adapter = new SellProductAdapter(SellProductsActivity.this, requests);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(), recyclerView, new SellProductsItemListener(SellProductsActivity.this)));
        // The scroll listener gets the list's own layout manager, so it can tell when the end is
        // reached.
        recyclerView.addOnScrollListener(new SellProductsScrollListener(SellProductsActivity.this, mLayoutManager));
        // The list load is queued before the location helper connects, so it does not wait for a
        // location fix.
        fetchRequests(1);
        locationHelper = new LocationHelper(this);
        locationHelper.setListener(this);
        // After connect, the helper reports back through onConnected, onFirstLocation and
        // onLocation on this activity.
        locationHelper.connect();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clears every item placed by the superclass, so only the search menu inflated next is
        // shown.
        menu.clear();
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_inbox);
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        android.support.v4.view.MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        android.support.v4.view.MenuItemCompat.setActionView(searchItem, searchView);
        // Query events go to a SellProductsSearchListener, not to this activity's own onQueryText
        // methods.
        searchView.setOnQueryTextListener(new SellProductsSearchListener(this));
        searchView.setOnClickListener(new SellProductsClickListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects {"error":false,"users":[...]} where each entry holds all eight string keys below.
     * The keys are stored into MaterialSummary setters as written, for example "id" into
     * setSupplierName and "location" into setName. A missing key throws JSONException, which stops
     * the loop, but entries already added stay in the list.
     */
    void parseRequests(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("error") == false) {
                JSONArray feedArray = obj.getJSONArray("users");
                for (int i = 0; i < feedArray.length(); i++) {
                    JSONObject feedObj = (JSONObject) feedArray.get(i);
                    MaterialSummary chatRoom = new MaterialSummary();
                    chatRoom.setSupplierName(feedObj.getString("id"));
                    chatRoom.setName(feedObj.getString("location"));
                    chatRoom.setPrice(feedObj.getString("description"));
                    chatRoom.setCompany(feedObj.getString("needed_item"));
                    chatRoom.setQuantity(feedObj.getString("needed_quantity"));
                    chatRoom.setSubtitle(feedObj.getString("needed_date"));
                    chatRoom.setImageUrl(feedObj.getString("url"));
                    chatRoom.setDetail(feedObj.getString("user_id"));
                    requests.add(chatRoom);
                }
            }
        } catch (JSONException e) {
            Log.e(tag, "json parsing error: " + e.getMessage());
        }
        // This runs after the catch, so the empty layout is updated even when parsing fails or
        // "error" is true.
        if(requests.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        Log.e(tag, "came inside ");
    }

    /**
     * Called only from onFirstLocation with the fix's coordinates as decimal strings. The cached
     * entry for this URL is passed to the error listener whether or not it is null.
     */
    private void postLocation(String lat, String lng){
        Log.e(tag, "fetch: " + session.getServerIp() + "/" + "post_my_location");
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/" + "post_my_location");
        NearbyProductsRequest app_request = new NearbyProductsRequest(SellProductsActivity.this, 1, session.getServerIp() + "/" + "post_my_location", new ProductsResponseLogger(this), new ProductsErrorListener(this, entry), lat, lng);
        MyApplication.getInstance().addToRequestQueue(app_request);
    }

    /**
     * The Volley cache is keyed by the full URL. Only page 1 hands its entry to the error handler,
     * so a failed later page cannot add the cached first page again.
     */
    final void fetchRequests(int page){
        Log.e(tag, "fetch: " + session.getServerIp() + "/" + "get_all_request_help");
        if(page == 1){
            requests.clear();
            adapter.notifyDataSetChanged();
        }
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/" + "get_all_request_help");
        SellProductsRequest app_request = new SellProductsRequest(SellProductsActivity.this, 1, session.getServerIp() + "/" + "get_all_request_help", new ProductsResponseHandler(this), new ProductsErrorHandler(this, page == 1 ? entry : null), page);
        MyApplication.getInstance().addToRequestQueue(app_request);
    }

    /**
     * True when the search box holds text. searchView only exists after onCreateOptionsMenu has
     * run.
     */
    final boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting restarts from page 1, which clears the current rows first.
        fetchRequests(1);
        return false;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the results to the helper so it can process the grants for request code 1 made in
        // onCreate.
        permissionHelper5.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> granted) {
        // The four permission callbacks below only write a log line; none of them starts or stops
        // location updates.
        Log.i("PERMISSION PARTIALLY", "GRANTED");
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
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onFirstLocation(Location location) {
        // A null fix is ignored, so the next non-null first fix is the one that gets posted.
        if (location != null) {
            this.location = location;
            this.latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // For example, a fix at latitude 12.5 is sent as the string "12.5" by String.valueOf.
            postLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        }
    }

    @Override
    public void onLocation(Location location) {
        // Later fixes only update location; they do not post again.
        if (location != null) {
            this.location = location;
        }
    }

    @Override
    protected void onDestroy() {
        // Disconnects the helper before the activity is torn down, so location callbacks stop
        // arriving.
        locationHelper.disconnect();
        super.onDestroy();
    }
}
