/*
 * Explore screen with two icon-only tabs backed by a ViewPager: a grid fragment and a category
 * video search fragment, both created for the stored user id. onCreate builds the pager adapter,
 * links the tab bar to it, colours the tab icons and wires the private button to a listener.
 * loadPrivatePosts queues a Volley request to the server's "/post_private" path, and separate
 * listener classes handle its response and errors.
 */
package info.zalnozo.materials.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.data.model.Post;
import info.zalnozo.materials.R;
import info.zalnozo.materials.fragment.CategVideoSearchFragment;
import info.zalnozo.materials.fragment.GridLayoutExploreFragment;
import info.zalnozo.materials.fragment.PeopleExploreFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExploreActivityNew extends BaseDrawerSearchActivity implements SearchView.OnQueryTextListener{

    AppPreferences prefs;
    File storageDir = new File("/storage/sdcard0/Pictures/MY");
    /**
     * Static, and replaced with a new empty list on every onCreate, so earlier contents are
     * dropped when the screen is created again.
     */
    public static ArrayList<Post> posts;
    private static final Interpolator interpolator = new DecelerateInterpolator();

    Boolean showGrid = true;

    RecyclerView rvUserProfile;
    TabLayout tlUserProfileTabs;
    FrameLayout tabFrameLayout;
    CircleImageView ivUserProfilePhoto;
    TextView profileName;
    View vUserDetails;
    Button btnPrivate;

    View vUserStats;

    private ViewPager viewPager;

    View vUserProfileRoot;

    TextView views_count;

    TextView plugs_count;

    TextView like_count;

    TextView username;

    TextView description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_explore);

        // prefs must exist before setupViewPager reads the user id from it.
        prefs = new AppPreferences(getApplicationContext());
        posts = new ArrayList<>();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, which builds one tab per adapter
        // page; setupTabIcons then needs tabs 0 and 1 to exist.
        setupViewPager(viewPager);
        // tlUserProfileTabs and btnPrivate are assigned only by ExploreActivityNew_ViewBinding,
        // which must have bound this activity before these calls.
        tlUserProfileTabs.setupWithViewPager(viewPager);
        setupTabIcons();

        viewPager.setOffscreenPageLimit(0);

        btnPrivate.setOnClickListener(new ExploreClickListener(this));
    }

    final void loadPrivatePosts() {

        String endpoint =prefs.getServerIp()+"/post_private";
        Log.e("", "endpoint: " + endpoint);
        com.android.volley.Request<String> stringRequest = new ExploreRequest(this, 1, endpoint, new ExplorePrivacyResponseListener(this), new ExploreErrorListener(this));

        // Initial timeout of 0 ms, one retry, and a backoff multiplier of 1.0, so the retry keeps
        // the same timeout.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0f));
        MyApplication.getInstance().addToRequestQueue(stringRequest);

    }

    // Tab icons adding
    private void setupTabIcons() {
        // Indexes 0 and 1 match the order in which setupViewPager adds fragments, so adding or
        // reordering pages needs matching changes here.
        tlUserProfileTabs.getTabAt(0)
                .setIcon(R.drawable.ic_grid_on_white);
        tlUserProfileTabs.getTabAt(1)
                .setIcon(R.drawable.ic_list_white);

        //  change tab icon color
        tlUserProfileTabs.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#039BE5"), PorterDuff.Mode.SRC_IN);
        // As on the line above, SRC_IN keeps each icon's alpha and replaces its colour with the
        // given one, so both icons get the same tint.
        tlUserProfileTabs.getTabAt(1).getIcon().setColorFilter(Color.parseColor("#039BE5"), PorterDuff.Mode.SRC_IN);
    }

    // Add Fragments to Tabs
    private void setupViewPager(ViewPager viewPager) {
        // Page order follows the addFragment calls, so the grid fragment is page 0 and the
        // category video fragment is page 1. Titles are empty, so the tabs show only the icons set
        // later.
        ExplorePagerAdapter adapter = new ExplorePagerAdapter(getSupportFragmentManager());
        GridLayoutExploreFragment gridFragment = GridLayoutExploreFragment.newInstance(prefs.getUserId(), false);
        PeopleExploreFragment.newInstance(prefs.getUserId(), false);
        CategVideoSearchFragment categVideoFragment = CategVideoSearchFragment.newInstance(prefs.getUserId());
        adapter.addFragment(gridFragment, "");
        adapter.addFragment(categVideoFragment, "");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves SearchView to apply its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment appends to together, so
     * one position indexes both. getItem and getPageTitle throw IndexOutOfBoundsException for a
     * position at or beyond getCount.
     */
    class ExplorePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ExplorePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(android.support.v4.app.Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
