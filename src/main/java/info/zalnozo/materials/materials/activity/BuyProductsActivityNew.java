/*
 * Shows a two-tab screen, Materials then Suppliers, where each tab is a fragment built for the
 * stored user id. Tapping btnPrivate sends a request to the server's post_private endpoint.
 * onCreate loads the layout, reads the session, builds the ViewPager adapter, attaches the tab
 * strip to it and registers the click listener. postPrivate hands its request to the app-wide
 * Volley queue, and BuyProductsPrivacyResponseListener and BuyProductsErrorListener receive the
 * outcome. Search text callbacks are accepted but not acted on here.
 */
package info.zalnozo.materials.materials.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.core.data.model.Post;

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.help.activity.BaseDrawerSearchHelpActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BuyProductsActivityNew extends BaseDrawerSearchHelpActivity implements SearchView.OnQueryTextListener {

    /**
     * Static, so it is shared by every instance of this activity; each onCreate replaces it with a
     * fresh empty list.
     */
    public static ArrayList<Post> activeInstances;
    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    File picturesDirectory = new File("/storage/sdcard0/Pictures/MY");
    TextView description;
    CircleImageView ivUserProfilePhoto;
    TextView like_count;
    TextView plugs_count;
    TextView profileName;
    AppPreferences session;
    RecyclerView rvUserProfile;
    TabLayout tlUserProfileTabs;
    TextView username;
    TextView views_count;
    Button btnPrivate;
    private ViewPager viewPager;
    View vUserStats;
    View vUserDetails;
    View vUserProfileRoot;

    FrameLayout tabFrameLayout;

    Boolean isPrivate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        // The session must exist before setupViewPager, which reads the user id from it for both
        // fragments.
        this.session = new AppPreferences(getApplicationContext());
        activeInstances = new ArrayList();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(this.viewPager);
        // Runs after setupViewPager so the adapter is already set; the tab strip takes its labels
        // from the adapter's getPageTitle.
        tlUserProfileTabs.setupWithViewPager(this.viewPager);
        initViews();

        viewPager.setOffscreenPageLimit(0);

        btnPrivate.setOnClickListener(new BuyProductsClickListener(this));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false from either callback tells SearchView the event was not handled, so it
        // falls back to its default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index n in
     * one always matches index n in the other, and getCount uses the fragment list's size.
     */
    class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }

    private void initViews() {
    }

    final void postPrivate() {
        String uploadUrl = this.session.getServerIp() + "/"+"post_private";
        Log.e("", "endpoint: " + uploadUrl);

        // Method 1 is Volley's Request.Method.POST; BuyProductsRequest receives this activity
        // along with both listeners.
        Request<String> request = new BuyProductsRequest(this, 1, uploadUrl,
                new BuyProductsPrivacyResponseListener(this), new BuyProductsErrorListener(this));
        // Initial timeout 0 ms, one retry, backoff multiplier 1.0: a failed attempt is sent once
        // more before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request);

    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        SuppliersListFragment suppliersListFragment = SuppliersListFragment.newInstance(this.session.getUserId());
        // Materials is added first, so it is tab 0 and Suppliers is tab 1; swapping these calls
        // swaps the tabs.
        adapter.addFragment(MaterialsFragment.newInstance(this.session.getUserId()), "Materials");
        adapter.addFragment(suppliersListFragment, "Suppliers");

        viewPager.setAdapter(adapter);
    }
}
