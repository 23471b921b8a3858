/*
 * Shows a paged list of items fetched by POST from the server's get_my_offer_help endpoint. The
 * search box and the endless-scroll listener both call fetchQuotes, which queues a
 * MyQuotesSearchRequest whose callbacks feed parseQuotes. The quotes list is shared by all of
 * these and backs the adapter, so each change to it is followed by notifyDataSetChanged.
 */
package info.zalnozo.materials.materials.activity;

import android.content.Intent;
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

import app.help.adapter.MyOfferAdapter;
import app.data.materials.MaterialDetail;
import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.SearchActivity;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.EndlessRecyclerOnScrollListener;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQuotesActivity extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {
    SearchView searchView;
    AppPreferences session;
    String tag = MyQuotesActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private RecyclerView addedList;
    private MyOfferAdapter adapter;
    LinearLayout emptyView;
    /**
     * The adapter holds this same instance, so the list is cleared and appended in place rather
     * than replaced.
     */
    private ArrayList<MaterialDetail> quotes;
    FloatingActionButton createButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);

        // Must be set before fetchQuotes(1) below, which reads the server address from it.
        session = new AppPreferences(getApplicationContext());

        createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
        createButton.setVisibility(View.GONE);

        addedList = (RecyclerView) findViewById(R.id.added_list);
        addedList.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        getToolbar().setTitle("New Chat");

        emptyView = (LinearLayout) findViewById(R.id.empty);
        quotes = new ArrayList<>();
        adapter = new MyOfferAdapter(getApplicationContext(), quotes);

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

        // Each page number the scroll listener reports is passed to fetchQuotes; any page other
        // than 1 appends to the current list.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                fetchQuotes(current_page);
            }
        });

        fetchQuotes(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing first drops any items the superclass call added, so only the menu inflated next
        // remains.
        menu.clear();
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_inbox);

        // The SearchView is created in code and set as the action view of the inbox item, so
        // searchView stays null until the menu has been built.
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, 9);
        MenuItemCompat.setActionView(searchItem, searchView);
        // This anonymous listener, not the activity's own methods, is the one attached; a submit
        // restarts from page 1, while text changes return false and fetch nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                fetchQuotes(1);
                return false;
            }
        });

        // Tapping the search view opens SearchActivity with a copy of the items loaded so far
        // under the "products" extra; its result comes back with request code 202.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing an ArrayList selects the Serializable overload of putExtra, so each
                // MaterialDetail must be serializable when the intent is sent.
                ArrayList<MaterialDetail> quote = new ArrayList<MaterialDetail>();
                quote.addAll(quotes);
                Intent i = new Intent(MyQuotesActivity.this, SearchActivity.class);
                i.putExtra("products", quote);
                startActivityForResult(i, 202);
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
        fetchQuotes(1);
        return false;
    }

    /**
     * Reads searchView, which is only assigned in onCreateOptionsMenu, so calling this earlier
     * throws.
     */
    final boolean hasQuery() {
        return !android.text.TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Appends one MaterialDetail per element of the users array, then updates the empty view and
     * adapter even when parsing failed. The parameter shadows the field, so the list is reached as
     * this.quotes.
     */
    void parseQuotes(String quotes) {
        try {
            JSONObject obj = new JSONObject(quotes);

            // A true error flag adds nothing; on page 1 the list was already cleared, so the empty
            // view shows.
            if (!obj.getBoolean("error")) {
                JSONArray quoteObj = obj.getJSONArray("users");
                // getString throws JSONException for a missing key, which ends the loop at that
                // element; items added before it stay. Example: three elements where the second
                // lacks url leave one new item.
                for (int i = 0; i < quoteObj.length(); i++) {
                    JSONObject quote = (JSONObject) quoteObj.get(i);
                    MaterialDetail item = new MaterialDetail();
                    item.setSupplierName(quote.getString("id"));
                    item.setId(quote.getString("location"));
                    item.setPrice(quote.getString("description"));
                    item.setSubtitle(quote.getString("needed_item"));
                    item.setName(quote.getString("needed_date"));
                    item.setCompany(quote.getString("needed_quantity"));
                    item.setImageUrl(quote.getString("url"));
                    item.setDetail(quote.getString("user_id"));
                    item.setQuantity(quote.getString("offer_description"));
                    item.setDate(quote.getString("offer_location"));
                    item.setStatus(quote.getString("offer_quantity"));

                    this.quotes.add(item);
                }
            }
        } catch (JSONException e) {
            Log.e(tag, "json parsing error: " + e.getMessage());
        }

        // Show the empty view only when there are no items
        emptyView.setVisibility(this.quotes.size() == 0 ? View.VISIBLE : View.GONE);
        // Runs whether or not parsing succeeded, so a failed parse still redraws the list as it
        // stands.
        adapter.notifyDataSetChanged();
        Log.e(tag, "came inside ");
    }

    /**
     * Page 1 clears the list, so it replaces results; higher pages append. The cache entry is read
     * before queueing so that a page 1 error can replay the last cached body for this URL.
     */
    final void fetchQuotes(final int page) {
        // The endpoint URL is rebuilt from the session on each call and used three times: for
        // logging, as the cache key and as the request URL.
        Log.e(tag, "fetch: " + (session.getServerIp() + "/get_my_offer_help"));

        // Clearing before the request makes the old items disappear at once, even if the request
        // later fails and no cache entry exists.
        if(page==1){
            quotes.clear();
            adapter.notifyDataSetChanged();
        }

        // The key holds only the URL, so one cached body stands for every page and keyword.
        Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(session.getServerIp() + "/get_my_offer_help");

        MyQuotesSearchRequest quotesReq = new MyQuotesSearchRequest(this, Request.Method.POST, session.getServerIp() + "/get_my_offer_help",
                response -> {
                    Log.e(tag, "response: " + response);
                    parseQuotes(response);
                }
                , error -> {
            Log.e(tag, "Volley error: " + error.getMessage()
                    + ", code: " + error.networkResponse);
            // Without a cache entry, or for a later page, an error is only logged.
            if (cache != null && page == 1) {
                try {
                    // The cached body replaces whatever the list already holds.
                    quotes.clear();
                    // The bytes are decoded as UTF-8; any exception thrown while decoding or
                    // parsing is printed rather than rethrown.
                    String data = new String(cache.data, "UTF-8");
                    parseQuotes(data);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, page);

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(quotesReq);

    }

}
