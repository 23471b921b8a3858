/*
 * Lists the requests returned by get_my_request_help one page at a time, filtered by the search
 * box. fetchRequests queues a MyRequestSearchRequest carrying the keyword and page.
 * MyRequestResponseListener hands the reply to parseRequests, while a failed first page is rebuilt
 * from a cached reply by MyRequestErrorListener. parseRequests adds rows to the list passed to
 * MyRequestAdapter and shows the empty view when that list stays empty. onCreate and the search
 * listener load page 1 after clearing; MyRequestScrollListener adds further pages to the end.
 */
package info.zalnozo.materials.help.activity;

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

import app.help.adapter.MyRequestAdapter;
import app.data.materials.MaterialSummary;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRequestActivity extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {

    /**
     * Package-visible because the error and response listeners log under it.
     */
    String TAG = MyRequestActivity.class.getSimpleName();

    private RecyclerView recyclerView;

    private RecyclerView addedRecyclerView;

    /**
     * hasQuery reads it. It stays null before the menu is built, and each menu build puts a new
     * instance here.
     */
    SearchView searchView;

    private MyRequestAdapter adapter;
    /**
     * The list given to the adapter; fetchRequests and parseRequests change it only in place.
     */
    private ArrayList<MaterialSummary> requests;

    FloatingActionButton createButton;

    LinearLayout emptyView;

    AppPreferences session;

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

        emptyView = (LinearLayout) findViewById(R.id.empty);

        requests = new ArrayList<>();

        adapter = new MyRequestAdapter(getApplicationContext(), requests);

        final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(),
                recyclerView, new MyRequestItemClickListener(this)));

        recyclerView.addOnScrollListener(new MyRequestScrollListener(this, manager));

        // Loads page 1 right away rather than waiting for a search.
        fetchRequests(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.clear();
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_inbox);

        searchView = new SearchView(getSupportActionBar().getThemedContext());
        // 9 = SHOW_AS_ACTION_IF_ROOM | SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
        MenuItemCompat.setShowAsAction(item, 9);
        MenuItemCompat.setActionView(item, searchView);
        searchView.setOnQueryTextListener(new MyRequestSearchListener(this));

        searchView.setOnClickListener(new MyRequestClickListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Throws if called before onCreateOptionsMenu has set searchView.
     */
    final boolean hasQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Restarts at page 1; returning false lets SearchView keep its default submit behaviour.
     */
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
        Log.e(TAG, "fetch: " + session.getServerIp() + "/get_my_request_help");


        // A page 1 load replaces the list, so existing rows go at once; other pages keep them and
        // add to the end.
        if (page == 1) {
            requests.clear();
            adapter.notifyDataSetChanged();
        }

        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();

        // Found by the request URL and parsed by MyRequestErrorListener if a page 1 request fails.
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/get_my_request_help");


        // Method 1 is Volley's POST. Only page 1 hands the cached entry to MyRequestErrorListener,
        // so a failed later page leaves the list as it was.
        MyRequestSearchRequest stringRequest = new MyRequestSearchRequest(this, 1,
                session.getServerIp() + "/get_my_request_help",
                new MyRequestResponseListener(this),
                new MyRequestErrorListener(this, page == 1 ? entry : null), page);

        // Adding String request to request queue
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Used for both live and cached replies and never clears, so parsing the same body twice shows
     * every row twice. A reply with error true adds nothing, and if the list was just cleared the
     * empty view appears.
     */
    void parseRequests(String str) {
        try {
            final JSONObject obj = new JSONObject(str);
            boolean error = obj.getBoolean("error");

            if (!error) {
                JSONArray chat_rooms = obj.getJSONArray("users");
                // A JSONException on any element ends the loop; earlier rows remain and the screen
                // is still refreshed below.
                for (int i = 0; i < chat_rooms.length(); i++) {
                    JSONObject chatRooms = (JSONObject) chat_rooms.get(i);
                    MaterialSummary summary = new MaterialSummary();
                    // Keys map to differently named setters, e.g. id to setSupplierName, location
                    // to setName and needed_item to setCompany; readers of these MaterialSummary
                    // rows depend on that mapping.
                    summary.setSupplierName(chatRooms.getString("id"));
                    summary.setName(chatRooms.getString("location"));
                    summary.setPrice(chatRooms.getString("description"));
                    summary.setCompany(chatRooms.getString("needed_item"));
                    summary.setQuantity(chatRooms.getString("needed_quantity"));
                    summary.setImageUrl(chatRooms.getString("url"));
                    summary.setDetail(chatRooms.getString("user_id"));
                    requests.add(summary);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "json parsing error: " + e.getMessage());
        }

        // Checks the whole list rather than this reply, so an empty later page keeps the rows
        // already shown.
        if (requests.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
        Log.e(TAG, "came inside ");

    }
}
