/*
 * Shows a searchable, paged list of people in a RecyclerView. onCreateView wires up the list, its
 * adapter and scroll pagination, then calls fetchUsers(1). fetchUsers queues a UsersListRequest
 * whose body reads the search box and page number. parseUsers appends the returned users to the
 * shared users list and refreshes the adapter and the empty view. The search box exists only once
 * the options menu is built, so code that reads it depends on onCreateOptionsMenu having run.
 */
package info.zalnozo.materials.materials.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.data.model.User;
import app.materials.core.ui.adapter.SuppliersAdapter;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuppliersListFragment extends Fragment implements SearchView.OnQueryTextListener{

    /**
     * Empty-state view, shown only when the users list is empty after a parse.
     */
    LinearLayout emptyLayout;
    String tag = SuppliersListFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. parseUsers appends to it and fetchUsers(1) clears it,
     * so both require onCreateView to have created it.
     */
    ArrayList<User> users;
    AppPreferences preferences;
    /**
     * Created in onCreateOptionsMenu, so it is null until the menu is built; UsersListRequest
     * reads its query to fill keyword.
     */
    SearchView searchView;
    private SuppliersAdapter adapter;
    FloatingActionButton createButton;
    public SuppliersListFragment() {

    }

    /**
     * Factory that passes user_id into the fragment's arguments bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static SuppliersListFragment newInstance(String user_id) {
        SuppliersListFragment fragment = new SuppliersListFragment();
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Parses the users response and refreshes the list adapter
     */
    void parseUsers(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);


            boolean error = jsonObject.getBoolean("error");

            // When error is true no users are added, but the empty view and the adapter are still
            // refreshed below.
            if (!error) {

                JSONArray jsonArray = jsonObject.getJSONArray("users");

                // Each array element becomes one User. A missing field throws JSONException and
                // ends the loop, so users parsed before that point stay in the list.
                for (int i = 0; i <jsonArray.length(); i++) {

                    JSONObject object1 = (JSONObject) jsonArray.get(i);

                    User user = new User();

                    user.setUserId(object1.getString("user_id"));
                    user.setName(object1.getString("name"));
                    user.setImage(object1.getString("image"));
                    user.setDescription(object1.getString("description"));
                    user.setCompanyName(object1.getString("company_name"));

                    users.add(user);
                }

            }

        } catch (JSONException e) {
            Log.e(tag, "json parsing error: " + e.getMessage());
        }

        // Runs after both success and parse failure, so a first page with zero users, or broken
        // JSON on page 1, shows the empty layout.
        if (users.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        else
            emptyLayout.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();

        Log.e(tag,"came inside ");
    }

    void fetchUsers(int page){

        Log.e(tag, "fetch: " + preferences.getServerIp()+"/get_all_people");

        // Page 1 means a fresh load: old rows are cleared and the adapter notified before the
        // request goes out, so later pages only append.
        if (page == 1) {
            users.clear();
            adapter.notifyDataSetChanged();
        }

        // Looks up Volley's cached reply for the same URL. It is passed to the error listener only
        // for page 1; later pages pass null.
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        com.android.volley.Cache.Entry entry = cache.get(preferences.getServerIp()+"/get_all_people");

        // method 1 is POST
        UsersListRequest fallBackRequest = new UsersListRequest(this,

                1, preferences.getServerIp()+"/get_all_people",
                new MaterialsResponseListener(this),
                new ErrorFallbackListener(this,page == 1 ? entry : null), page);

        MyApplication.getInstance().addToRequestQueue(fallBackRequest);

    }

    /**
     * Needs onCreateOptionsMenu to have run first; before that, searchView is null and this call
     * throws.
     */
    final boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.materials_fragment_suppliers, container, false);

        // Preferences must exist before fetchUsers(1) below, because the request URL and its
        // Authorization header both read them.
        preferences = new AppPreferences(getActivity());

        createButton = (FloatingActionButton) view.findViewById(R.id.btnCreate);
        createButton.setVisibility(View.GONE);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        emptyLayout =(LinearLayout) view.findViewById(R.id.empty);

        // The adapter gets this same list object, so changes made by parseUsers and fetchUsers
        // appear after notifyDataSetChanged.
        users = new ArrayList<>();
        adapter = new SuppliersAdapter(getActivity(), users);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getActivity(), recyclerView, new SupplierClickListener(this)));

        // The pagination listener uses the same layout manager that lays out the list.
        recyclerView.addOnScrollListener(new GridPaginationListener(this,mLayoutManager));

        // This first load usually runs before the menu exists, so keyword goes out empty through
        // the catch in UsersListRequest.
        fetchUsers(1);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared first so that only this fragment's search menu is shown.
        menu.clear();
        inflater.inflate(R.menu.drawable_menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_inbox);

        // The host must be a BuyProductsActivityNew; any other activity makes this cast throw
        // ClassCastException.
        searchView = new SearchView(((BuyProductsActivityNew)getActivity()).getSupportActionBar().getThemedContext());


        MenuItemCompat.setShowAsAction(item, 9);

        MenuItemCompat.setActionView(item, searchView);

        searchView.setOnQueryTextListener(new MaterialsQueryListener(this) );

        searchView.setOnClickListener(new NoOpClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Without this call the framework never calls onCreateOptionsMenu, and searchView would
        // stay null.
        setHasOptionsMenu(true);

    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Reloads from page 1, which clears the list; returning false leaves the SearchView's
        // default submit handling in place.
        fetchUsers(1);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
