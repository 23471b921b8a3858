/*
 * Lets the user pick people for a new group from a server list that loads in pages and can be
 * searched. onCreate finds the views, gives the two lists adapters over contacts and
 * selectedContacts, and attaches tap, remove and scroll listeners. It then loads page 1.
 * fetchUsers queues a POST to /get_all_people, and the reply comes back through
 * handleUsersResponse to parseUsers. parseUsers appends users and updates the empty view and both
 * adapters. Page 1 clears the list first, so a submitted search starts over instead of adding to
 * the old rows.
 */
package info.zalnozo.materials.activity;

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
import android.widget.Toast;

import app.core.data.model.User;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.AddedUsersAdapter;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.adapter.CreateGroupAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupActivity extends BaseDrawerSearchActivity implements SearchView.OnQueryTextListener {
    ArrayList<User> contacts;
    FloatingActionButton createButton;
    LinearLayout emptyView;
    ArrayList<User> selectedContacts;
    AddedUsersAdapter selectedAdapter;
    RecyclerView addedList;
    AppPreferences serverConfig;
    SearchView searchView;
    Toast toast;
    private CreateGroupAdapter contactAdapter;
    private RecyclerView recyclerView;
    String tag = CreateGroupActivity.class.getSimpleName();

    /**
     * Not private, so listener classes can use it. It is true for any text in the search field,
     * spaces included.
     */
    final boolean hasQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    // Lets the listener classes hand a users response to this activity.
    static void handleUsersResponse(CreateGroupActivity activity, String response) {
        activity.parseUsers(response);
    }

    private void parseUsers(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A reply with "error" true adds no users, but the views below are still updated. If
            // "error" or "users" is missing, a JSONException is thrown and logged.
            if (!jsonObject.getBoolean("error")) {
                JSONArray jsonArray = jsonObject.getJSONArray("users");
                // Each entry needs user_id, name and image. If one is missing, the loop stops at
                // that entry and the users added before it stay in the list.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                    User val = new User();
                    val.setUserId(jsonObj.getString("user_id"));
                    val.setName(jsonObj.getString("name"));
                    val.setImage(jsonObj.getString("image"));
                    this.contacts.add(val);
                }
            }
        } catch (JSONException e) {
            Log.e(this.tag, "json parsing error: " + e.getMessage());
        }
        // Set after every parse, so a later page that brings users hides the empty view again.
        if (this.contacts.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        this.contactAdapter.notifyDataSetChanged();
        this.selectedAdapter.notifyDataSetChanged();
        Log.e(this.tag, "came inside ");
    }

    final void fetchUsers(final int i) {
        Log.e(this.tag, "fetch: " + this.serverConfig.getServerIp() + "/get_all_people");
        // Only page 1 clears the list. Later pages from the scroll listener append to it.
        if (i == 1) {
            this.contacts.clear();
            this.contactAdapter.notifyDataSetChanged();
        }
        // The cache entry is read when the request is built, so a failure falls back to whatever
        // an earlier call cached.
        CreateGroupRequest2 userListRequest = new CreateGroupRequest2(this, 1, this.serverConfig.getServerIp() + "/get_all_people", new CreateGroupResponseListener(this), new VolleyErrorListener3(this, MyApplication.getInstance().getRequestQueue().getCache().get(this.serverConfig.getServerIp() + "/get_all_people")), i);
        MyApplication.getInstance().addToRequestQueue(userListRequest);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        this.serverConfig = new AppPreferences(getApplicationContext());
        this.createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
        this.createButton.setOnClickListener(new CreateGroupClickListener(this));
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.addedList = (RecyclerView) findViewById(R.id.added_list);
        getToolbar().setTitle("New Group");
        getToolbar().setSubtitle("0 of 159 selected");
        this.emptyView = (LinearLayout) findViewById(R.id.empty);
        this.contacts = new ArrayList();
        this.selectedContacts = new ArrayList();
        this.contactAdapter = new CreateGroupAdapter(getApplicationContext(), this.contacts);
        this.selectedAdapter = new AddedUsersAdapter(getApplicationContext(), this.selectedContacts);
        // Orientation 0 is horizontal and not reversed, so chosen members show in one row.
        LinearLayoutManager horizintalLayoutManagaer = new LinearLayoutManager(this, 0, false);
        this.addedList.setLayoutManager(horizintalLayoutManagaer);
        this.addedList.setAdapter(this.selectedAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        this.recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        this.recyclerView.setAdapter(this.contactAdapter);
        // Taps on the main list go to MemberSelectListener. Taps on the chosen row, below, go to
        // RemoveItemListener.
        this.recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(), this.recyclerView, new MemberSelectListener(this)));
        this.addedList.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(), this.recyclerView, new RemoveItemListener(this)));
        this.recyclerView.addOnScrollListener(new CreateGroupScrollListener(this, layoutManager));
        fetchUsers(1);
        // selectedContacts was just created empty, so the chosen row always starts hidden here.
        if (this.selectedContacts.size() == 0) {
            this.addedList.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Removes whatever super added, so only the search menu below is shown.
        menu.clear();
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);
        MenuItem action_search = menu.findItem(R.id.action_inbox);
        this.searchView = new SearchView(getSupportActionBar().getThemedContext());
        // 9 is SHOW_AS_ACTION_IF_ROOM (1) plus SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW (8): shown in
        // the bar when there is room, and expandable into the SearchView.
        android.support.v4.view.MenuItemCompat.setShowAsAction(action_search, 9);
        android.support.v4.view.MenuItemCompat.setActionView(action_search, this.searchView);
        this.searchView.setOnQueryTextListener(new CreateGroupSearchListener(this));
        this.searchView.setOnClickListener(new CreateGroupClickListener2(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String str) {
        // Returning false leaves the change to the SearchView. Typing alone does not fetch.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String q) {
        // Submitting reloads from page 1. Returning false lets the SearchView run its default
        // submit handling.
        fetchUsers(1);
        return false;
    }
}
