/*
 * A search screen whose tabs are built from server categories. onCreate wires the views and lists,
 * then posts the popular-categories request. loadCategories, reached through the static access$100
 * helper, parses a category response and fills the ViewPager with one fragment per category.
 * loadCategoryPosts posts paged requests for category posts, and validateSearch guards the search
 * button. The shared lists must exist before any request is sent.
 */
package info.zalnozo.materials.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import app.social.data.model.Category;
import app.core.data.model.Post;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import info.zalnozo.materials.R;
import info.zalnozo.materials.fragment.CategVideoFragment;
import info.zalnozo.materials.fragment.CategVideoSearchFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabs;

    /**
     * Index 0 always holds the default category, and server categories follow from index 1.
     */
    ArrayList<Category> categories;
    /**
     * Holds category names, not ids, in the same order as categories.
     */
    List<String> categoryIds;
    ArrayList<String> keys;
    ArrayList<String> ids;
    ArrayList<String> values;
    ArrayList<String> titles;

    /**
     * Created in onCreate and cleared by loadCategoryPosts when page 1 is requested.
     */
    ArrayList<Post> posts;
    AppPreferences urlConfig;

    EditText searchField;
    ImageView searchButton;

    String userId;

    /**
     * Set only when savedInstanceState is null, and cleared by the first onCreateOptionsMenu.
     */
    private boolean firstLaunch;

    /**
     * categories must hold at least one entry, or get(0) throws. The first tab is a
     * CategVideoSearchFragment titled "Explore", and each later category becomes a
     * CategVideoFragment titled with its name; for example, the default plus three server
     * categories gives four tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        Log.d("GroupActivity", "setupviewpager");
        int tabCount = categories.size();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CategVideoSearchFragment.newInstance(categories.get(0).getId()), "Explore");

        for (int i = 1; i < tabCount; i++) {
            adapter.addFragment(CategVideoFragment.newInstance(categories.get(i).getId()), categories.get(i).getName());
        }
        viewPager.setAdapter(adapter);
    }

    static void access$100(SearchActivity activity, String response) {
        activity.loadCategories(response);
    }

    /**
     * fragments and titles are parallel lists, and addFragment appends to both so that a position
     * indexes the same page in each.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * A default category with id "0" is placed first, so server categories start at index 1. Any
     * exception, including a missing key, is logged, and the pager then gets only the default tab.
     */
    void loadCategories(String response) {
        try {
            Log.e("response", response);
            JSONObject jsonObject = new JSONObject(response);

            Category defCategory = new Category();
            defCategory.setId("0");
            defCategory.setName("Category");
            defCategory.setCatCode("category");

            // The "category" array is required; if it is missing, the catch below runs before
            // categories is reassigned.
            JSONArray categories = jsonObject.getJSONArray("category");
            this.categories = new ArrayList<>();
            this.categories.add(defCategory);

            this.categoryIds = new ArrayList<>();
            this.categoryIds.add(defCategory.getName());

            for (int i = 0; i < categories.length(); i++) {
                Category category = new Category();
                category.setId(categories.getJSONObject(i).getString("id"));
                category.setName(categories.getJSONObject(i).getString("name"));
                category.setCatCode(categories.getJSONObject(i).getString("cat_code"));
                this.categories.add(category);
                this.categoryIds.add(category.getName());
            }
            // Calling setupViewPager inside the try means that an exception while building tabs
            // also falls into the catch.
            setupViewPager(viewPager);
        } catch (Exception e) {
            Log.d("Exception", e.toString());
            // When an adapter is already set, the existing tabs stay, even though categories may
            // already hold a partly rebuilt list from the try block.
            if (viewPager.getAdapter() == null) {
                Category defCategory = new Category();
                defCategory.setId("0");
                defCategory.setName("Category");
                defCategory.setCatCode("category");
                this.categories = new ArrayList<>();
                this.categories.add(defCategory);
                this.categoryIds = new ArrayList<>();
                this.categoryIds.add(defCategory.getName());
                setupViewPager(viewPager);
            }
        }
    }

    /**
     * Page 1 clears posts first, so a new search replaces old results while later pages append.
     */
    final void loadCategoryPosts(int page) {

        if (page == 1) {
            posts.clear();
        }

        String url = urlConfig.getServerIp() + "/get_category_posts";
        // The cached entry for this URL, which Volley returns as null when nothing is cached, is
        // handed to the error listener.
        Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(url);

        Request<String> jsonObj = new SearchRequest(
                this,
                Request.Method.POST,
                urlConfig.getServerIp()+"/get_category_posts",
                new SearchResponseListener(this),
                new SearchResponseListener2(this, cache),
                page);

        jsonObj.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonObj);
    }

    /**
     * Called once from onCreate; it follows the same pattern as loadCategoryPosts, but uses
     * SearchAuthRequest and no page parameter.
     */
    private void loadPopularCategories() {
        String url = urlConfig.getServerIp() + "/get_category_popular";
        Cache.Entry cache = MyApplication.getInstance().getRequestQueue().getCache().get(url);

        Request<String> jsonObj = new SearchAuthRequest(
                this,
                Request.Method.POST,
                url,
                new SearchResponseListener3(this),
                new SearchCacheErrorListener(this, cache));
        jsonObj.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsonObj);
    }

    /**
     * Empty or null text shakes the search button and returns false, and any other text returns
     * true.
     */
    final boolean validateSearch() {
        if (TextUtils.isEmpty(searchField.getText())) {
            searchButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_error));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Views, preferences and lists are set up before loadPopularCategories sends its request, and
     * viewPager is found before that call, because the category response path uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);

        this.searchField = (EditText) this.findViewById(R.id.textSearch);
        this.searchButton = (ImageView) this.findViewById(R.id.btnSearch);
        this.searchButton.setOnClickListener(new SearchClickListener2(this));
        this.urlConfig = new AppPreferences(this);

        // Portrait orientation is locked only on API levels below 26.
        if(Build.VERSION.SDK_INT<26){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Intent intent = getIntent();
        // The "user_id" extra is stored in userId and is null when the intent lacks it.
        String firstName = intent.getStringExtra("user_id");
        this.userId = firstName;

        if (savedInstanceState == null) {
            firstLaunch = true;
        }

        // The lists are created before any request, so posts already exists when loadCategoryPosts
        // clears it.
        this.titles = new ArrayList<>();
        this.values = new ArrayList<>();
        this.keys = new ArrayList<>();
        this.ids = new ArrayList<>();
        this.posts = new ArrayList<>();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        loadPopularCategories();

        tabs = (TabLayout) findViewById(R.id.tabs);
        // The tabs are attached to the pager here, while the tab adapter is set later, when the
        // category response is handled.
        tabs.setupWithViewPager(viewPager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Only the first menu creation after a fresh launch resets the flag; the menu itself gets
        // no items here.
        if (firstLaunch) {
            firstLaunch = false;
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
