/*
 * Lists people to start a chat with, reusing the create-group layout with its create button and
 * added-contacts list hidden. onCreate builds the users list and a CreateGroupAdapter around it,
 * then calls fetchPeople(1), which POSTs to /get_all_people with the page number. parseUsers
 * appends users from a reply and toggles the empty view. Page 1 always starts from an empty list.
 * The search view is created in onCreateOptionsMenu, and submitting a query restarts at page 1.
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

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.adapter.CreateGroupAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.model.User;

public class NewChatActivity extends BaseDrawerSearchActivity implements SearchView.OnQueryTextListener {
	String tag = NewChatActivity.class.getSimpleName();
	private CreateGroupAdapter adapter;
	private RecyclerView recyclerView;
	private RecyclerView addedList;
	ArrayList<User> users;
	AppPreferences session;
	LinearLayout emptyView;
	SearchView searchView;
	FloatingActionButton createButton;

	/**
	 * Only valid once onCreateOptionsMenu has created searchView. Returns true when the search box
	 * holds any text.
	 */
	final boolean hasQuery() {
		return !TextUtils.isEmpty(searchView.getQuery());
	}

	/**
	 * Users are appended only when "error" is false. A parse error partway keeps the users already
	 * added. The empty view is shown on an empty list and hidden otherwise, and the adapter is
	 * notified in every case.
	 */
	void parseUsers(String response) {
		try {
			JSONObject obj = new JSONObject(response);

			// check for error flag
			if (!obj.getBoolean("error")) {
				JSONArray notifications = obj.getJSONArray("users");
				for (int i = 0; i < notifications.length(); i++) {
					JSONObject notificationsObj = (JSONObject) notifications.get(i);
					User user = new User();
					user.setUserId(notificationsObj.getString("user_id"));
					user.setName(notificationsObj.getString("name"));
					user.setImage(notificationsObj.getString("image"));

					users.add(user);
				}
			}

		} catch (JSONException e) {
			Log.e(tag, "json parsing error: " + e.getMessage());
		}

		if(users.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		else {
			emptyView.setVisibility(View.GONE);
		}

		adapter.notifyDataSetChanged();

		Log.e(tag, "came inside ");
	}

	final void fetchPeople(final int page) {
		Log.e(tag, "fetch: " + session.getServerIp() + "/get_all_people");

		// Page 1 empties the list and refreshes the adapter before the request, so old results
		// vanish at once. Higher pages add to what is already there.
		if(page == 1) {
			users.clear();
			adapter.notifyDataSetChanged();
		}

		com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
		// The cached entry for this URL goes to the error listener; it is null when nothing is
		// stored.
		com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/get_all_people");

		// Volley method 1 is POST, and the page number travels with the request.
		NewChatSearchRequest volleyRequest = new NewChatSearchRequest(this, 1, session.getServerIp() + "/get_all_people",
				new NewChatResponseListener(this),
				new NewChatErrorListener(this, entry),
				page);

		// Adding request to volley request queue
		MyApplication.getInstance().addToRequestQueue(volleyRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_create_group);

		session = new AppPreferences(getApplicationContext());

		createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
		// Both the create button and the added list are hidden for this screen.
		createButton.setVisibility(View.GONE);

		addedList = (RecyclerView) findViewById(R.id.added_list);
		addedList.setVisibility(View.GONE);

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		getToolbar().setTitle("New Chat");

		emptyView = (LinearLayout) findViewById(R.id.empty);

		users = new ArrayList<>();
		adapter = new CreateGroupAdapter(getApplicationContext(), users);

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
		recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
		recyclerView.setAdapter(adapter);

		// Row taps reach NewChatItemClickListener through the touch listener from
		// ChatRoomsAdapter.
		recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(), recyclerView, new NewChatItemClickListener(this)));

		recyclerView.addOnScrollListener(new NewChatScrollListener(this, mLayoutManager));

		fetchPeople(1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Drops the items super added, so only the search menu remains.
		menu.clear();
		getMenuInflater().inflate(R.menu.drawable_menu_search, menu);

		final MenuItem searchItem = menu.findItem(R.id.action_inbox);
		// A new SearchView, using the action bar's themed context, is made each time the menu is
		// built and installed as the action view of the action_inbox item.
		searchView = new SearchView(getSupportActionBar().getThemedContext());

		android.support.v4.view.MenuItemCompat.setShowAsAction(searchItem, 9);
		android.support.v4.view.MenuItemCompat.setActionView(searchItem, searchView);

		// Query events are delivered to NewChatSearchListener.
		searchView.setOnQueryTextListener(new NewChatSearchListener(this));

		searchView.setOnClickListener(new NewChatClickListener(this));

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	// callback invoked when people searches with a query
	@Override
	public boolean onQueryTextChange(String s) {
		// Returns false without filtering, so typing alone fetches nothing.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Restarts from page 1. Returning false leaves the SearchView to its default submit
		// handling.
		fetchPeople(1);
		return false;
	}
}
