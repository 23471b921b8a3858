/*
 * Shows an explore screen whose tab strip drives a ViewPager holding a single
 * PeopleExploreFragment page, and sends a privacy POST when the private button is clicked.
 * onCreate must create session before setupViewPager, which reads the user id from it. It must
 * also attach the adapter before linking the tabs, so tab 0 exists for setupTabIcons. The view
 * fields are assigned by PeopleExploreActivityNew_ViewBinding rather than here, so they must be
 * bound before onCreate uses them.
 */
package info.zalnozo.materials.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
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

import de.hdodenhof.circleimageview.CircleImageView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.fragment.CategVideoSearchFragment;
import info.zalnozo.materials.fragment.GridLayoutExploreFragment;
import info.zalnozo.materials.fragment.PeopleExploreFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import app.core.data.model.Post;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PeopleExploreActivityNew extends BaseDrawerSearchActivity implements
        SearchView.OnQueryTextListener{
    /**
     * Static, so every instance shares one list; each onCreate replaces it with a fresh empty
     * list.
     */
    public static ArrayList<Post> posts;
    TextView profileName;
    RecyclerView rvUserProfile;
    private ViewPager viewPager;
    View vUserDetails;
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    Button btnPrivate;
    CircleImageView ivUserProfilePhoto;
    FrameLayout tabFrameLayout;
    TabLayout tlUserProfileTabs;
    View vUserStats;
    View vUserProfileRoot;
    TextView views_count;
    TextView plugs_count;
    TextView like_count;
    TextView username;
    TextView description;
    AppPreferences session;

    Boolean isPrivate = true;
    File picturesDir = new File("/storage/sdcard0/Pictures/MY");


    /**
     * Runs on each click via PrivateButtonListener. The endpoint is the session's server address
     * plus /post_private; the response goes to PrivacyToggleListener and failures go to
     * PeopleExploreErrorListener.
     */
    final void postPrivate() {
        final String endpoint = session.getServerIp() + "/post_private";

        Log.e("", "endpoint: " + endpoint);
        PeopleExploreRequest peopleExploreRequest = new PeopleExploreRequest(this,
                Request.Method.POST, endpoint, new PrivacyToggleListener(this), new PeopleExploreErrorListener(this));
        // The arguments are an initial timeout of 0 ms, one retry and a backoff multiplier of 1.0,
        // so a failed attempt is retried once and the timeout stays 0.
        peopleExploreRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));

        MyApplication.getInstance().addToRequestQueue(peopleExploreRequest);
    }

    private void setupTabIcons() {
        tlUserProfileTabs.getTabAt(0).setIcon(R.drawable.ic_grid_on_white);
        // SRC_IN keeps the icon's shape but paints it #039BE5. getTabAt(0) is non-null only
        // because one page exists and the tabs were linked first.
        tlUserProfileTabs.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#039BE5"), PorterDuff.Mode.SRC_IN);
    }

    private void setupViewPager(ViewPager viewPager) {
        PeopleExploreActivityNew.TabPagerAdapter tabPagerAdapter = new PeopleExploreActivityNew.TabPagerAdapter(getSupportFragmentManager());
        GridLayoutExploreFragment.newInstance(this.session.getUserId(), false);
        // The only page added, with an empty title, so the pager and the tab strip each hold
        // exactly one entry.
        tabPagerAdapter.addFragment(PeopleExploreFragment.newInstance(this.session.getUserId(), false), "");
        CategVideoSearchFragment.newInstance(this.session.getUserId());
        viewPager.setAdapter(tabPagerAdapter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_explore);

        session = new AppPreferences(getApplicationContext());
        posts = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // Creates one tab per adapter page, so it must run after setupViewPager has set the
        // adapter.
        tlUserProfileTabs.setupWithViewPager(viewPager);
        setupTabIcons();
        viewPager.setOffscreenPageLimit(0);
        btnPrivate.setOnClickListener(new PrivateButtonListener(this));
    }

    @Override
    public boolean onQueryTextChange(String str) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        return false;
    }

    /**
     * addFragment keeps fragments and titles index-aligned, so getItem and getPageTitle at the
     * same position describe one page. Adding does not notify the pager, so pages must be added
     * before setAdapter.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
