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
import app.core.materials.market.model.Material;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment listing all materials from "get_all_materials", page by page.
 */
public class MaterialsFragment extends android.support.v4.app.l implements SearchView.OnQueryTextListener {
    String tag = MaterialsFragment.class.getSimpleName();
    SearchView searchView;
    AppPreferences session;
    LinearLayout emptyLayout;
    FloatingActionButton fab;
    private BuyMaterialAdapter adapter;
    private ArrayList<Material> materials;
    private RecyclerView recyclerView;

    /**
     * The user id is stored under "user_id" in the arguments. This class never reads it.
     */
    public static MaterialsFragment newInstance(String userId) {
        MaterialsFragment fragment = new MaterialsFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        fragment.n(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.materials_fragment_suppliers, container, false);
        session = new AppPreferences(h());
        fab = (FloatingActionButton) v.findViewById(R.id.btnCreate);
        fab.setVisibility(View.GONE);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        emptyLayout = (LinearLayout)v.findViewById(R.id.empty);
        materials = new ArrayList<>();
        // The adapter shares the materials list, which fetchMaterials clears and parseMaterials
        // appends to.
        adapter = new BuyMaterialAdapter(h(), materials);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(h());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.a(new DividerItemDecoration(h()));
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.a(new ChatRoomsAdapter.RoomTouchListener(h(), recyclerView, new MaterialsFragmentItemListener(this)));
        recyclerView.a(new MaterialsFragmentScrollListener(MaterialsFragment.this, mLayoutManager));
        // The first load uses page 1, which clears the list.
        fetchMaterials(1);
        return v;
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.drawable_menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_inbox);
        // The value of h() must be a BuyProductsActivityNew, or this cast throws
        // ClassCastException.
        searchView = new SearchView(((BuyProductsActivityNew) h()).p().h());
        android.support.v4.view.k.a(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        android.support.v4.view.k.a(menuItem, searchView);
        searchView.setOnQueryTextListener(new SearchTextListener(this));
        searchView.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public boolean b(MenuItem item) {
        int id = item.getItemId();
        return super.b(item);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        f(true);
    }

    /**
     * Appends entries. Unlike the supplier page, each entry here also needs "person_name", or the
     * loop stops at that entry.
     */
    void parseMaterials(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getBoolean("error") == false) {
                JSONArray feedArray = obj.getJSONArray("materials");
                for (int i = 0; i < feedArray.length(); i++) {
                    JSONObject feedObj = (JSONObject) feedArray.get(i);
                    Material chatRoom = new Material();
                    chatRoom.setId(feedObj.getString("id"));
                    chatRoom.setName(feedObj.getString("name"));
                    chatRoom.setCompany(feedObj.getString("company_name"));
                    chatRoom.setDescription(feedObj.getString("description"));
                    chatRoom.setPrice(feedObj.getString("price"));
                    chatRoom.setQuantity(feedObj.getString("qty"));
                    chatRoom.setImageUrl(feedObj.getString("url"));
                    chatRoom.setUserId(feedObj.getString("user_id"));
                    chatRoom.setPersonName(feedObj.getString("person_name"));
                    materials.add(chatRoom);
                }
            }
        } catch (JSONException e) {
            Log.e(tag, "json parsing error: " + e.getMessage());
        }
        // This runs after parse failures too, so the empty view matches the list contents.
        if(materials.size() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.e();
        Log.e(tag, "came inside ");
    }

    void fetchMaterials(int page){
        Log.e(tag, "fetch: " + session.getServerIp() + "/" + "get_all_materials");
        // Page 1 replaces the list; later pages append.
        if(page == 1){
            materials.clear();
        }
        c.a.a.b_2 cache = MyApplication.getInstance().getRequestQueue().a();
        c.a.a.b_2.a_2 entry = cache.a(session.getServerIp() + "/" + "get_all_materials");
        MaterialsRequest app_request = new MaterialsRequest(MaterialsFragment.this, 1, session.getServerIp() + "/" + "get_all_materials", new MaterialsFragmentResponseListener(this), new MaterialsFragmentErrorListener(this, entry), page);
        MyApplication.getInstance().addToRequestQueue(app_request);
    }

    final boolean hasSearchQuery() {
        // Valid only after the menu has been created and searchView is set.
        return !TextUtils.isEmpty(searchView.getQuery());
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fetchMaterials(1);
        return false;
    }
}
