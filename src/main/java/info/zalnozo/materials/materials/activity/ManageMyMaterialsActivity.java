/*
 * Shows the signed-in user's profile header and a paged list of their materials, and lets the user
 * delete a material. onCreate wires the views, builds MaterialAdapter over materialList and calls
 * fetchMaterials(1), which queues a POST to get_user_materials on the app-wide Volley queue.
 * loadUserProfile turns a response body into header text, a profile image and appended Material
 * rows. materialList and adapter are shared by the fetch, the parse and the listener objects, so a
 * page-1 fetch clears the list and later pages add to it. Deleting goes through
 * showDeleteConfirmation, whose dialog listener carries the user id, item id and position, and
 * then deleteItem, which queues a POST to delete_item.
 */
package info.zalnozo.materials.materials.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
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

import com.android.volley.Cache;
import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CircleTransformation;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;
import app.ui.materials.adapter.MaterialAdapter;
import app.ui.materials.model.Material;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageMyMaterialsActivity extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {


    private RecyclerView recyclerView_1;

    String logTag = ManageMyMaterialsActivity.class.getSimpleName();

    // Adapter
    MaterialAdapter adapter;

    // Data
    ArrayList<Material> materialList;
    /**
     * Shown only while materialList is empty after a parse, and hidden otherwise.
     */
    LinearLayout emptyView;

    AppPreferences config;

    FloatingActionButton createButton;
    SearchView searchView;
    TextView descriptionView, companyNameView, addMaterialView, locationView;
    ImageView imageView;

    /**
     * True only when the search box holds at least one character, since TextUtils.isEmpty treats
     * both null and a zero-length query as empty. searchView is first assigned in
     * onCreateOptionsMenu, so this must not run before the menu exists.
     */
    final boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * Fills the header from the "user" object and appends one Material for each entry in
     * "materials". It never clears materialList, so a fresh list depends on fetchMaterials(1)
     * having cleared it first. When "error" is true nothing is read and the list stays as it was.
     */
    void loadUserProfile(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (!obj.getBoolean("error")) {
                // With company_name "X" and name "Y" the header reads "X - Y". When company_name
                // is blank the header is the person's name.
                if (!obj.getJSONObject("user").getString("company_name").equals("")) {
                    companyNameView.setText(obj.getJSONObject("user").getString("company_name") + " - " + obj.getJSONObject("user").getString("name"));
                } else
                    companyNameView.setText(obj.getJSONObject("user").getString("name"));

                locationView.setText(obj.getJSONObject("user").getString("location"));
                descriptionView.setText(obj.getJSONObject("user").getString("description"));

                // A non-blank image URL is loaded by Picasso into a 120 by 120 circular crop, with
                // the launcher icon shown while it loads. A blank URL shows the launcher icon with
                // the same size, crop and circle, so the header keeps one shape either way.
                if (!obj.getJSONObject("user").getString("image").equals("")) {
                    com.squareup.picasso.Picasso.
                            with(getApplicationContext()).
                            load(obj.getJSONObject("user").getString("image")).
                            placeholder(R.drawable.ic_launcher).
                            resize(120, 120).
                            centerCrop().
                            transform(new CircleTransformation()).
                            into(imageView);
                } else {
                    com.squareup.picasso.Picasso.
                            with(getApplicationContext()).
                            load(R.drawable.ic_launcher).
                            placeholder(R.drawable.ic_launcher).
                            resize(120, 120).
                            centerCrop().
                            transform(new CircleTransformation()).
                            into(imageView);
                }

                // Every field is read with getString, so a missing key throws JSONException and
                // ends the loop. Rows added before the failing entry stay in the list.
                JSONArray materials = obj.getJSONArray("materials");
                for (int i = 0; i < materials.length(); i++) {
                    JSONObject object = (JSONObject) materials.get(i);
                    Material m = new Material();
                    m.setId(object.getString("id"));
                    m.setName(object.getString("name"));
                    m.setCompanyName(object.getString("company_name"));
                    m.setDescription(object.getString("description"));
                    m.setPrice(object.getString("price"));
                    m.setQty(object.getString("qty"));
                    m.setUrl(object.getString("url"));
                    m.setUserId(object.getString("user_id"));

                    materialList.add(m);
                }
            }
        } catch (JSONException e) {
            // A parse failure is only logged. Execution falls through, so the empty view and the
            // adapter below still reflect whatever rows were added.
            Log.e(logTag, "json parsing error: " + e.getMessage());
        }

        // Runs after the try on every path, including error responses and parse failures, so the
        // empty placeholder always matches the list size.
        if (materialList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        Log.e(logTag, "came inside ");
    }

    /**
     * Page 1 empties the list and refreshes the adapter at once, so stale rows disappear before
     * the network reply arrives; any other page keeps the existing rows for the next parse to add
     * to. The Volley cache entry for the same URL is looked up first and handed to the error
     * listener on every page, and page_num travels inside the request object.
     */
    final void fetchMaterials(final int page_num) {
        Log.e(logTag, "fetch: " + config.getServerIp() + "/get_user_materials");
        if (page_num == 1) {
            materialList.clear();
            adapter.notifyDataSetChanged();
        }



        Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(config.getServerIp() + "/get_user_materials");

        // Making a request to fetch the user's materials
        ManageMaterialsRequest strReq = new ManageMaterialsRequest(this, Request.Method.POST,
                config.getServerIp() + "/get_user_materials", new ManageMaterialsResponseListener(this),
                new ManageMaterialsErrorListener2(this, cacheEntry), page_num);

        // Adding request to volley request queue
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Reads the server address from a new AppPreferences built on the application context rather
     * than from the config field. The list position goes to the delete response listener, and
     * user_id, item_id and these preferences go with the request.
     */
    final void deleteItem(final String user_id, final String item_id, final int position) {
        AppPreferences config = new AppPreferences(getApplicationContext());
        // Making a request to delete the item
        MaterialItemRequest strReq = new MaterialItemRequest(this, Request.Method.POST,
                config.getServerIp() + "/delete_item", new ManageMaterialsDeleteResponseListener(this, position),
                new ManageMaterialsErrorListener(this), user_id, item_id, config);

        // Adding request to volley request queue
        MyApplication.getInstance().addToRequestQueue(strReq);

    }


    /**
     * Show a dialog asking the user to confirm deleting a material item.
     */
    public void showDeleteConfirmation(final String userId, final String itemId, final int position) {

        // One listener instance serves both buttons. DialogInterface.OnClickListener receives the
        // pressed button as its which argument, so that value is how Yes is told apart from No.
        DialogInterface.OnClickListener confirmListener = new ManageMaterialsConfirmListener(this, userId, itemId, position);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("Yes", confirmListener);
        builder.setNegativeButton("No", confirmListener);
        builder.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.materials_activity_manage_material);

        config = new AppPreferences(this
                .getApplicationContext());

        // The create button from the layout is hidden on this screen.
        createButton = (FloatingActionButton) findViewById(R.id.btnCreate);
        createButton.setVisibility(View.GONE);

        // View elements
        recyclerView_1 = (RecyclerView) findViewById(R.id.recycler_view);

        descriptionView = (TextView) findViewById(R.id.description);
        imageView = (ImageView) findViewById(R.id.image);
        companyNameView = (TextView) findViewById(R.id.company_name);
        locationView = (TextView) findViewById(R.id.location);
        addMaterialView = (TextView) findViewById(R.id.add_new_material);

        emptyView = (LinearLayout) findViewById(R.id.empty);

        // creating new ArrayList
        materialList = new ArrayList<Material>();

        // Creating adapter for the list
        adapter = new MaterialAdapter(this.getApplicationContext(),
                materialList, new ManageMaterialsListener(this));

        // Kept in a local so that the same instance can also be given to the scroll listener at
        // the end of the setup.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView_1.setLayoutManager(mLayoutManager);
        recyclerView_1.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        recyclerView_1.setItemAnimator(new DefaultItemAnimator());

        recyclerView_1.setAdapter(adapter);

        recyclerView_1.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(
                getApplicationContext(), recyclerView_1,
                new ManageMaterialsItemListener(this)
        ));

        recyclerView_1.addOnScrollListener(new ManageMaterialsScrollListener(this, mLayoutManager));

        addMaterialView.setOnClickListener(new AddMaterialClickListener(this));

        // Runs last because it uses config, materialList and adapter, all assigned above; calling
        // it earlier would reach null fields.
        fetchMaterials(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Clears the items the superclass added, so only the search menu inflated next is shown.
        menu.clear();
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);


        MenuItem searchItem = menu.findItem(R.id.action_inbox);
        // The SearchView is built in code with the action bar's themed context and installed as
        // the action view of action_inbox. This is where searchView is first assigned, which
        // hasSearchQuery relies on.
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, 9);
        MenuItemCompat.setActionView(searchItem, searchView);
        // The query listener registered here is a separate ManageMaterialsSearchListener, so the
        // view does not call this activity's own onQueryTextSubmit and onQueryTextChange directly.
        searchView.setOnQueryTextListener(new ManageMaterialsSearchListener(this));
        searchView.setOnClickListener(new ManageMaterialsClickListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Nothing is filtered while typing; returning false lets the SearchView apply its default
        // behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submitted query restarts the listing from page 1, clearing the current rows. Returning
        // false leaves the SearchView's default submit handling in place.
        fetchMaterials(1);
        return false;
    }

}
