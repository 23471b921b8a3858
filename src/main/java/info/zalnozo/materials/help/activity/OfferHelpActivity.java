/*
 * Shows a paged, searchable list of help requests from get_all_request_help and, when a first
 * location arrives, posts its latitude and longitude to post_my_location. fetchRequests queues an
 * OfferHelpSearchRequest with OfferHelpSuccessListener and OfferHelpRetryErrorListener as
 * callbacks. parseRequests turns a reply body into rows appended to the adapter's list and toggles
 * the empty view, and page 1 clears the list first. On start the activity also asks for location
 * and network permissions through PermissionHelper and connects a LocationHelper, whose callbacks
 * keep the latest location; onDestroy disconnects it.
 */
package info.zalnozo.materials.help.activity;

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

import com.google.android.gms.maps.model.LatLng;

import app.help.adapter.OfferHelpAdapter;
import app.data.materials.MaterialSummary;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.PermissionHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferHelpActivity extends BaseDrawerSearchHelpActivity implements PermissionHelper.PermissionCallback, SearchView.OnQueryTextListener, LocationHelper.LocationHelperCallback {

    String TAG = OfferHelpActivity.class.getSimpleName();

    private RecyclerView recyclerView;

    private RecyclerView addedRecyclerView;

    SearchView searchView;

    private OfferHelpAdapter adapter;
    private ArrayList<MaterialSummary> requests;

    FloatingActionButton createButton;

    LinearLayout emptyView;

    ArrayList<String> permissionList = new ArrayList<>();
    AppPreferences session;
    /**
     * Created in onCreate and given every permission result through onRequestPermissionsResult.
     */
    PermissionHelper permissionHelper2;
    private LocationHelper locationHelper;

    /**
     * latLng is set only by onFirstLocation; lastLocation follows every non-null location from
     * either location callback.
     */
    private LatLng latLng;
    private Location lastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);

        session = new AppPreferences(getApplicationContext());

        createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
        createButton.setVisibility(View.GONE);
        addedRecyclerView = (RecyclerView) findViewById(R.id.added_list);
        addedRecyclerView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        getToolbar().setTitle("New Chat");

        // Any exception from building the helper or requesting permissions is swallowed, so the
        // list still loads without them.
        try {
            permissionHelper2 = new PermissionHelper(this);

            permissionList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);

            permissionList.add(android.Manifest.permission.INTERNET);
            permissionList.add(android.Manifest.permission.ACCESS_NETWORK_STATE);

            // All four permissions go in one request under request code 1.
            permissionHelper2.checkAndRequestPermissions(permissionList, "Need GPS permission for getting your location", 1);
        } catch (Exception e) {
        }

        emptyView = (LinearLayout) findViewById(R.id.empty);

        requests = new ArrayList<>();

        // Unlike the other lists, this adapter gets the activity rather than the application
        // context.
        adapter = new OfferHelpAdapter(this, requests);

        final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(),
                recyclerView, new OfferHelpItemListener(this)));

        recyclerView.addOnScrollListener(new OfferHelpScrollListener(this, manager));

        // The list loads at once, without waiting for permissions or a location.
        fetchRequests(1);

        // Created after the first fetch is queued; onDestroy relies on it being set here.
        locationHelper = new LocationHelper(this);
        locationHelper.setListener(this);

        locationHelper.connect();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.clear();
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_inbox);

        // Each menu build replaces the field with a new SearchView, and hasQuery reads whichever
        // one is current.
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        // 9 = SHOW_AS_ACTION_IF_ROOM | SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
        MenuItemCompat.setShowAsAction(item, 9);
        MenuItemCompat.setActionView(item, searchView);
        searchView.setOnQueryTextListener(new OfferHelpQueryListener(this));

        searchView.setOnClickListener(new OfferHelpNoOpClickListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * searchView is null until onCreateOptionsMenu runs, so this must not be called earlier.
     */
    final boolean hasQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fetchRequests(1);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    final void fetchRequests(int page) {
        Log.e(TAG, "fetch: " + session.getServerIp() + "/get_all_request_help");


        // Page 1 stands for a fresh result set, so existing rows are dropped immediately; higher
        // pages append to them.
        if (page == 1) {
            requests.clear();
            adapter.notifyDataSetChanged();
        }

        // Looked up by URL before the request is queued. Only page 1 passes the entry to
        // OfferHelpRetryErrorListener; later pages pass null.
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();

        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/get_all_request_help");


        // Method 1 is Volley's POST; the page number travels on the request object.
        OfferHelpSearchRequest stringRequest = new OfferHelpSearchRequest(this, 1,
                session.getServerIp() + "/get_all_request_help",
                new OfferHelpSuccessListener(this),
                new OfferHelpRetryErrorListener(this, page == 1 ? entry : null), page);

        // Adding String request to request queue
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Appends rows and never clears, so a repeated body duplicates rows. For example, error false
     * with two users after a cleared list leaves two rows and hides the empty view; error true
     * adds nothing.
     */
    void parseRequests(String str) {
        try {
            final JSONObject obj = new JSONObject(str);
            // A missing error key throws JSONException, which skips all rows but still reaches the
            // empty-view check.
            boolean error = obj.getBoolean("error");

            if (!error) {
                JSONArray chat_rooms = obj.getJSONArray("users");
                for (int i = 0; i < chat_rooms.length(); i++) {
                    JSONObject chatRooms = (JSONObject) chat_rooms.get(i);
                    MaterialSummary summary = new MaterialSummary();
                    // Keys go to setters with other names, e.g. id to setSupplierName, location to
                    // setName and needed_date to setSubtitle; anything reading these rows must
                    // follow this mapping.
                    summary.setSupplierName(chatRooms.getString("id"));
                    summary.setName(chatRooms.getString("location"));
                    summary.setPrice(chatRooms.getString("description"));
                    summary.setCompany(chatRooms.getString("needed_item"));
                    summary.setQuantity(chatRooms.getString("needed_quantity"));
                    summary.setSubtitle(chatRooms.getString("needed_date"));
                    summary.setImageUrl(chatRooms.getString("url"));
                    summary.setDetail(chatRooms.getString("user_id"));
                    requests.add(summary);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "json parsing error: " + e.getMessage());
        }

        // Uses the size of the whole list, so a later empty or failed page keeps the empty view
        // hidden.
        if (requests.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
        Log.e(TAG, "came inside ");

    }

    /**
     * The four PermissionCallback methods only log. None of them affects the list fetch or the
     * LocationHelper, which onCreate sets up whatever the outcome.
     */
    @Override
    public void onPermissionsPartiallyGranted(int requestCode, ArrayList<String> permissions) {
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

    /**
     * Keeps the newest location; null values are ignored so an earlier one is not lost.
     */
    @Override
    public void onLocation(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    /**
     * Stores the location in both lastLocation and latLng and posts it to the server; a null
     * location posts nothing.
     */
    @Override
    public void onFirstLocation(Location location) {
        if (location != null) {
            lastLocation = location;
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Coordinates go as decimal strings, e.g. a latitude of 12.5 becomes "12.5".
            postLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        }
    }

    /**
     * Unlike fetchRequests, this passes the cache entry to OfferHelpErrorListener unconditionally
     * and sends the result to OfferHelpResponseListener.
     */
    private void postLocation(String latitude, String longitude) {
        Log.e(TAG, "fetch: " + session.getServerIp() + "/post_my_location");


        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();

        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/post_my_location");


        OfferHelpLocationRequest stringRequest = new OfferHelpLocationRequest(this, 1,
                session.getServerIp() + "/post_my_location",
                new OfferHelpResponseListener(this),
                new OfferHelpErrorListener(this, entry), latitude, longitude);

        // Adding String request to request queue
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionHelper2.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Disconnects the location helper before the base class tears down, pairing with connect in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        locationHelper.disconnect();
        super.onDestroy();
    }
}
