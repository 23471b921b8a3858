/*
 * Shows one supplier's profile header (name, location, description and a round picture) above a
 * list of that supplier's materials, all taken from a single get_user_materials response. onCreate
 * finds the header views, builds the list, wires the touch and scroll listeners and loads page 1.
 * fetchMaterials queues the Volley request, and parseSupplier fills the header and appends
 * materials to the list the adapter was given. parseSupplier relies on the views and list that
 * onCreate sets up.
 */
package info.zalnozo.materials.materials.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CircleTransformation;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;
import app.ui.materials.adapter.MaterialListAdapter;
import app.ui.materials.model.Material;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuppliersPageActivity extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {
    String tag = SuppliersPageActivity.class.getSimpleName();
    SearchView searchView;
    AppPreferences session;
    LinearLayout emptyLayout;
    FloatingActionButton fab;
    private MaterialListAdapter adapter;
    /**
     * The list handed to the adapter. fetchMaterials clears it for page 1 and parseSupplier
     * appends to it.
     */
    private ArrayList<Material> materials;
    private RecyclerView recyclerView;
    /**
     * Header views filled by parseSupplier from the response's "user" object.
     */
    TextView descriptionView, companyNameView, locationView, chatView;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materials_activity_supplier_page);
        session = new AppPreferences(getApplicationContext());
        fab = (FloatingActionButton)findViewById(R.id.btnCreate);
        fab.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        descriptionView = (TextView)findViewById(R.id.description);
        imageView = (ImageView)findViewById(R.id.image);
        companyNameView = (TextView)findViewById(R.id.company_name);
        chatView = (TextView)findViewById(R.id.chat);
        locationView = (TextView)findViewById(R.id.location);

        emptyLayout = (LinearLayout)findViewById(R.id.empty);
        materials = new ArrayList<>();
        // The adapter must exist before setAdapter and before fetchMaterials, which notifies it.
        adapter = new MaterialListAdapter(getApplicationContext(), materials);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getApplicationContext(), recyclerView, new SuppliersRoomClickListener(this)));
        // The scroll listener gets the list's own layout manager, so it can tell when the end is
        // reached.
        recyclerView.addOnScrollListener(new SuppliersEndlessScrollListener(SuppliersPageActivity.this, mLayoutManager));
        fetchMaterials(1);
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
        // Query events go to a SuppliersSearchTextListener, not to this activity's own onQueryText
        // methods.
        searchView.setOnQueryTextListener(new SuppliersSearchTextListener(this));
        searchView.setOnClickListener(new SuppliersNoOpClickListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects {"error":false,"user":{...},"materials":[...]}. Any missing key throws
     * JSONException, which skips the rest of the try block. A header that fails this way also
     * stops the materials from being added, while the empty-view check after the catch still runs.
     */
    void parseSupplier(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("error") == false) {
                // A non-empty company builds "company - name", for example company C and name N
                // give "C - N".
                if(!obj.getJSONObject("user").getString("company_name").equals("")){
                    companyNameView.setText(obj.getJSONObject("user").getString("company_name") + " - " + obj.getJSONObject("user").getString("name"));
                } else {
                    // With an empty company, the text is the person's name.
                    companyNameView.setText(obj.getJSONObject("user").getString("name"));
                }
                // The chat listener is attached only after a response with error false, so before
                // that a tap on the chat view does nothing.
                chatView.setOnClickListener(new SuppliersChatOpenListener(this));
                locationView.setText(obj.getJSONObject("user").getString("location"));
                descriptionView.setText(obj.getJSONObject("user").getString("description"));
                // A non-empty image URL is loaded from the network; otherwise the launcher icon is
                // drawn. Both branches apply the same 120 by 120 circular crop.
                if(!obj.getJSONObject("user").getString("image").equals("")){
                    com.squareup.picasso.RequestCreator requestCreator1 = com.squareup.picasso.Picasso.with(getApplicationContext()).load(obj.getJSONObject("user").getString("image"));
                    requestCreator1.placeholder(R.drawable.ic_launcher);
                    // Picasso requires resize before centerCrop, which is why resize comes first.
                    requestCreator1.resize(120,120);
                    requestCreator1.centerCrop();
                    requestCreator1.transform(new CircleTransformation());
                    requestCreator1.into(imageView);
                } else {
                    com.squareup.picasso.RequestCreator requestCreator1 = com.squareup.picasso.Picasso.with(getApplicationContext()).load(R.drawable.ic_launcher);
                    requestCreator1.placeholder(R.drawable.ic_launcher);
                    requestCreator1.resize(120, 120);
                    requestCreator1.centerCrop();
                    requestCreator1.transform(new CircleTransformation());
                    requestCreator1.into(imageView);
                }
                // Unlike the fragment's parser, person_name is not read here.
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
                    materials.add(material);
                }
            }
        } catch (JSONException e) {
            Log.e(tag, "json parsing error: " + e.getMessage());
        }
        // Runs after the catch, so the empty layout is updated even when parsing fails.
        if(materials.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        Log.e(tag, "came inside ");
    }

    /**
     * The Volley cache is keyed by the full URL. Only page 1 passes its entry to the error
     * listener, so a failed later page cannot add the cached first page again.
     */
    final void fetchMaterials(int page){
        Log.e(tag, "fetch: " + session.getServerIp() + "/" + "get_user_materials");
        if(page == 1){
            materials.clear();
            adapter.notifyDataSetChanged();
        }
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp() + "/" + "get_user_materials");
        SuppliersPageRequest app_request = new SuppliersPageRequest(SuppliersPageActivity.this, 1, session.getServerIp() + "/" + "get_user_materials", new SupplierResponseListener(this), new SupplierFallbackErrorListener(this, page == 1 ? entry : null), page);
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
        // Submitting restarts from page 1, which clears the current rows first. Returning false
        // keeps the SearchView's default submit handling.
        fetchMaterials(1);
        return false;
    }
}
