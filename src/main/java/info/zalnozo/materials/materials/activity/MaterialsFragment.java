/*
 * Lists materials from the server's get_all_materials endpoint in a RecyclerView. onCreateView
 * builds the list, wires the item-touch and scroll listeners and loads page 1. fetchMaterials
 * queues a Volley request whose response and error listeners are built with this fragment, and
 * parseMaterials appends parsed rows to the list the adapter was given and updates the empty view.
 * fetchMaterials and parseMaterials depend on the session, list, adapter and empty layout that
 * onCreateView creates, and hasSearchQuery depends on the SearchView that onCreateOptionsMenu
 * makes.
 */
package info.zalnozo.materials.materials.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;
import app.ui.materials.adapter.BuyMaterialAdapter;
import app.ui.materials.model.Material;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialsFragment extends android.support.v4.app.Fragment implements SearchView.OnQueryTextListener {
    /**
     * Used as the log tag for every message this fragment writes.
     */
    String tag = MaterialsFragment.class.getSimpleName();
    SearchView searchView;
    AppPreferences session;
    LinearLayout emptyLayout;
    FloatingActionButton fab;
    private BuyMaterialAdapter adapter;
    /**
     * The list handed to the adapter. fetchMaterials clears it for page 1 and parseMaterials
     * appends to it, each followed by notifyDataSetChanged.
     */
    private ArrayList<Material> materials;
    private RecyclerView recyclerView;

    /**
     * Puts the user id in the argument bundle under "user_id", so it lasts through fragment
     * recreation, which plain constructor fields would not.
     */
    public static MaterialsFragment newInstance(String userId) {
        MaterialsFragment fragment = new MaterialsFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.materials_fragment_suppliers, container, false);
        session = new AppPreferences(getActivity());
        fab = (FloatingActionButton) v.findViewById(R.id.btnCreate);
        fab.setVisibility(View.GONE);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        emptyLayout = (LinearLayout)v.findViewById(R.id.empty);
        materials = new ArrayList<>();
        // The adapter must exist before setAdapter below and before fetchMaterials, which notifies
        // it.
        adapter = new BuyMaterialAdapter(getActivity(), materials);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getActivity(), recyclerView, new MaterialsFragmentItemListener(this)));
        // The scroll listener gets the same layout manager the list uses, so it can tell when the
        // end of the list is reached.
        recyclerView.addOnScrollListener(new MaterialsFragmentScrollListener(MaterialsFragment.this, mLayoutManager));
        // Page 1 clears any old rows before the request is queued.
        fetchMaterials(1);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears every item already in the menu, including any the host activity added, so only
        // the search menu inflated next is shown.
        menu.clear();
        inflater.inflate(R.menu.drawable_menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_inbox);
        // The value of getActivity() must be a BuyProductsActivityNew, or this cast throws
        // ClassCastException.
        searchView = new SearchView(((BuyProductsActivityNew) getActivity()).getSupportActionBar().getThemedContext());
        // COLLAPSE_ACTION_VIEW lets the toolbar item expand into the SearchView and collapse back
        // into an icon.
        android.support.v4.view.MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        android.support.v4.view.MenuItemCompat.setActionView(menuItem, searchView);
        // Query events from this SearchView go to a SearchTextListener, not to this fragment's own
        // onQueryText methods.
        searchView.setOnQueryTextListener(new SearchTextListener(this));
        searchView.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call Android never calls onCreateOptionsMenu for the fragment, and
        // searchView stays null.
        setHasOptionsMenu(true);
    }

    /**
     * Expects an object such as {"error":false,"materials":[...]} whose entries each hold all nine
     * string keys read below. getString throws JSONException on a missing key, which ends the
     * loop, but rows added before it stay in the list.
     */
    void parseMaterials(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // When "error" is true, nothing is added and only the empty-view check below runs.
            if (obj.getBoolean("error") == false) {
                JSONArray feedArray = obj.getJSONArray("materials");
                for (int i = 0; i < feedArray.length(); i++) {
                    JSONObject feedObj = (JSONObject) feedArray.get(i);
                    Material material = new Material();
                    material.setId(feedObj.getString("id"));
                    material.setName(feedObj.getString("name"));
                    material.setCompany(feedObj.getString("company_name"));
                    material.setDescription(feedObj.getString("description"));
                    material.setPrice(feedObj.getString("price"));
                    material.setQuantity(feedObj.getString("qty"));
                    material.setImageUrl(feedObj.getString("url"));
                    material.setUserId(feedObj.getString("user_id"));
                    material.setPersonName(feedObj.getString("person_name"));
                    materials.add(material);
                }
            }
        } catch (JSONException e) {
            Log.e(tag, "json parsing error: " + e.getMessage());
        }
        // This check runs after the catch, so the empty view is also updated after bad JSON. For
        // example, a page-1 request that returns an error leaves the list empty, which shows the
        // empty layout.
        if(materials.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        Log.e(tag, "came inside ");
    }

    /**
     * The Volley cache is looked up by the full request URL. Only a page-1 request passes that
     * entry to the error listener, so a failed page 3 gets null and cannot add the cached first
     * page again.
     */
    void fetchMaterials(int page){
        Log.e(tag, "fetch: " + session.getServerIp() + "/" + "get_all_materials");
        if(page == 1){
            materials.clear();
            adapter.notifyDataSetChanged();
        }
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/" + "get_all_materials");
        SearchPageRequest app_request = new SearchPageRequest(MaterialsFragment.this, 1, session.getServerIp() + "/" + "get_all_materials", new MaterialsFragmentResponseListener(this), new MaterialsFragmentErrorListener(this, page == 1 ? entry : null), page);
        MyApplication.getInstance().addToRequestQueue(app_request);
    }

    /**
     * True when the SearchView holds any text. The SearchView is only created in
     * onCreateOptionsMenu.
     */
    final boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Returning false leaves the SearchView to handle the text change in its default way.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submitted query restarts from page 1, which clears the list first. Returning false
        // lets the SearchView do its default submit handling.
        fetchMaterials(1);
        return false;
    }
}
