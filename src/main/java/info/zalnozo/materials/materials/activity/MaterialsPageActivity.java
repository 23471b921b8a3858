/*
 * Shows a single material page and lets the user place an order for it. onCreate binds the
 * profile, material and quantity views, attaches listeners to the plus and minus buttons, the
 * count field and the order button, and then calls loadMaterialPage. loadMaterialPage queues a
 * POST to get_material_page on the app-wide Volley queue. placeOrder queues a POST to
 * post_material_order in the same way, with its own response and error listeners. The SearchView
 * is built in onCreateOptionsMenu, and hasSearchQuery reads it.
 */
package info.zalnozo.materials.materials.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import app.ui.materials.adapter.MaterialListAdapter;
import app.ui.materials.model.Material;

import java.util.ArrayList;

public class MaterialsPageActivity extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {


    TextView descriptionView, companyNameView, locationView, materialNameView, materialRateView, materialDescriptionView, totalRateView, placeOrderButton;
    ImageView imageView, materialImageView;

    private String logTag = MaterialsPageActivity.class.getSimpleName();

    TextView plusButton, minusButton;
    EditText countInput;
    TextInputLayout locationDateLayout;

    /**
     * Order total kept as a float, starting at 0.
     */
    float totalAmount = 0.0f;

    // Adapter
    private MaterialListAdapter adapter;

    // Data
    private ArrayList<Material> materialList;
    LinearLayout emptyView;

    AppPreferences config;
    SearchView searchView;

    /**
     * True only for a non-null, non-empty query. searchView is assigned in onCreateOptionsMenu, so
     * calling this earlier reaches a null field.
     */
    final boolean hasSearchQuery() {
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    /**
     * The cache entry for the same URL, which may be null, is read before the request is queued.
     * It is passed to the fallback error listener together with this activity.
     */
    private void loadMaterialPage() {

            Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache()
                    .get(config.getServerIp() + "/get_material_page");

            // Making a request to load the material page
            Request<String> strReq = new MaterialsPageDetailsRequest(this,
                    Request.Method.POST, config.getServerIp() + "/get_material_page",
                    new UserProfileResponseListener(this),
                    new MaterialsFallbackErrorListener(this, cacheEntry));

            // No timeout, a single retry
            strReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Follows the same steps as loadMaterialPage against post_material_order. The cache entry for
     * that URL goes to ProfileErrorListener, the response goes to OpenOrdersListener, and the same
     * retry policy is set before the request is queued.
     */
    final void placeOrder() {
        Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache()
                .get(config.getServerIp() + "/post_material_order");

        // Making a request to place the order
        Request<String> strReq = new OrderRequest(this,
                Request.Method.POST, config.getServerIp() + "/post_material_order",
                new OpenOrdersListener(this),
                new ProfileErrorListener(this, cacheEntry));

        // No timeout, a single retry
        strReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.materials_activity_material_page);


        config = new AppPreferences(this
                .getApplicationContext());

        // View elements
        plusButton = (TextView) findViewById(R.id.plus);
        countInput = (EditText) findViewById(R.id.material_count);
        minusButton = (TextView) findViewById(R.id.minus);


        descriptionView = (TextView) findViewById(R.id.description);
        imageView = (ImageView) findViewById(R.id.image);
        companyNameView = (TextView) findViewById(R.id.company_name);
        locationView = (TextView) findViewById(R.id.location);
        materialRateView = (TextView) findViewById(R.id.material_rate);
        materialNameView = (TextView) findViewById(R.id.material_name);
        materialDescriptionView = (TextView) findViewById(R.id.material_description);
        totalRateView = (TextView) findViewById(R.id.material_total_rate);
        materialImageView = (ImageView) findViewById(R.id.material_image);
        locationDateLayout = (TextInputLayout) findViewById(R.id.location_and_date);

        placeOrderButton = (TextView) findViewById(R.id.place_order);
        // These listeners are attached only after every view above has been bound. Each one is
        // constructed with this activity.
        placeOrderButton.setOnClickListener(new BuyClickListener(this));
        plusButton.setOnClickListener(new IncrementClickListener(this));
        minusButton.setOnClickListener(new DecrementClickListener(this));
        countInput.addTextChangedListener(new CountTextWatcher(this));


        emptyView = (LinearLayout) findViewById(R.id.empty);

        // creating new ArrayList
        materialList = new ArrayList<Material>();

        // Creating adapter for the list
        adapter = new MaterialListAdapter(this.getApplicationContext(),
                materialList);

        // Called last, once config has been set, because the request URL is built from it.
        loadMaterialPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Drops the items the superclass added, so only the inflated search menu remains.
        menu.clear();
        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);


        MenuItem searchItem = menu.findItem(R.id.action_inbox);
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, 9);
        MenuItemCompat.setActionView(searchItem, searchView);
        // Queries go to MaterialsSearchTextListener rather than to this activity's own
        // OnQueryTextListener methods.
        searchView.setOnQueryTextListener(new MaterialsSearchTextListener(this));
        searchView.setOnClickListener(new MaterialsNoOpClickListener(this));

        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing here. Returning false leaves the SearchView's default handling
        // in place.
        return false;
    }

}
