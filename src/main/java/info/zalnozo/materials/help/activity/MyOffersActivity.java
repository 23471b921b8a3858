/*
 * Shows a paged, searchable list of offers loaded from the server's get_my_offer_help endpoint.
 * fetchOffers queues a MyOffersRequest that posts the search keyword and page number.
 * MyOffersResponseListener passes the reply to parseOffers, and a failed first page falls back to
 * a cached copy through MyOffersErrorListener. parseOffers appends rows to the list the adapter
 * was built with and toggles the empty view. Page 1 comes from onCreate and the search listener
 * and clears the list first; the scroll listener asks for later pages, which append.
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

import app.help.adapter.MyOfferAdapter;
import app.data.materials.MaterialDetail;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOffersActivity extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {

    String TAG = MyOffersActivity.class.getSimpleName();

    private RecyclerView recyclerView;

    private RecyclerView addedRecyclerView;

    /**
     * Null until onCreateOptionsMenu runs, then replaced by a new SearchView on each menu build;
     * MyOffersRequest reads its text for the keyword.
     */
    SearchView searchView;

    private MyOfferAdapter adapter;
    /**
     * Cleared and appended in place and never reassigned, each change followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MaterialDetail> offers;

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

        offers = new ArrayList<>();

        adapter = new MyOfferAdapter(getApplicationContext(), offers);

        final LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(),
                recyclerView, new MyOffersItemClickListener(this)));

        recyclerView.addOnScrollListener(new MyOffersScrollListener(this, manager));

        // The first page is queued when the options menu may not exist yet, in which case
        // MyOffersRequest sends an empty keyword.
        fetchOffers(1);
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
        searchView.setOnQueryTextListener(new MyOffersSearchListener(this));

        searchView.setOnClickListener(new MyOffersClickListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs onCreateOptionsMenu to have run first, since searchView is null until then.
     */
    final boolean hasQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Restarts the list at page 1; returning false lets the SearchView keep its default submit
     * handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        fetchOffers(1);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    final void fetchOffers(int page) {
        Log.e(TAG, "fetch: " + session.getServerIp() + "/get_my_offer_help");


        // Page 1 starts a new result set, so old rows are dropped and the view is refreshed before
        // the reply arrives; higher pages append to what is already shown.
        if (page == 1) {
            offers.clear();
            adapter.notifyDataSetChanged();
        }

        // Read before queuing so that a page 1 failure has earlier data to show; the lookup may
        // return null.
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();

        // The entry is looked up by the same URL the request uses. If a page 1 request fails, the
        // error listener parses it in place of a response.
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/get_my_offer_help");


        // Method 1 is Volley's POST. Pages above 1 get a null entry, so their failures are only
        // logged and add no rows.
        MyOffersRequest stringRequest = new MyOffersRequest(this, 1,
                session.getServerIp() + "/get_my_offer_help",
                new MyOffersResponseListener(this),
                new MyOffersErrorListener(this, page == 1 ? entry : null), page);

        // Adding String request to request queue
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Appends one row per element of users, so page 1 depends on fetchOffers having cleared the
     * list. For example, a body with error false and three users, after a cleared list, leaves
     * three rows and hides the empty view.
     */
    void parseOffers(String str) {
        try {
            final JSONObject obj = new JSONObject(str);
            boolean error = obj.getBoolean("error");

            if (!error) {
                JSONArray chat_rooms = obj.getJSONArray("users");
                // getString throws on any missing key: rows added before the bad element stay, the
                // rest are skipped, and the code below still runs.
                for (int i = 0; i < chat_rooms.length(); i++) {
                    JSONObject chatRooms = (JSONObject) chat_rooms.get(i);
                    MaterialDetail summary = new MaterialDetail();
                    // JSON keys land in setters with other names, e.g. id in setSupplierName and
                    // location in setId; code reading these MaterialDetail objects must follow
                    // this mapping.
                    summary.setSupplierName(chatRooms.getString("id"));
                    summary.setId(chatRooms.getString("location"));
                    summary.setPrice(chatRooms.getString("description"));
                    summary.setSubtitle(chatRooms.getString("needed_item"));
                    summary.setName(chatRooms.getString("needed_date"));
                    summary.setCompany(chatRooms.getString("needed_quantity"));
                    summary.setImageUrl(chatRooms.getString("url"));
                    summary.setDetail(chatRooms.getString("user_id"));
                    summary.setQuantity(chatRooms.getString("offer_description"));
                    summary.setDate(chatRooms.getString("offer_location"));
                    summary.setStatus(chatRooms.getString("offer_quantity"));
                    offers.add(summary);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "json parsing error: " + e.getMessage());
        }

        // Decided on the whole list, so an error reply or bad JSON shows the empty view only when
        // no earlier page left rows.
        if (offers.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
        Log.e(TAG, "came inside ");

    }
}
