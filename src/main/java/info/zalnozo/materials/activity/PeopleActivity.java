/*
 * Screen that lists people found by a server search. onCreate builds the list, the adapter and the
 * click listeners, reads the start location for the entry animation from the intent, and starts a
 * first search. Each search empties the list and queues a POST to the server's get_all_people
 * endpoint. The keyword for that request comes from the toolbar SearchView. Back presses slide the
 * content off screen, and the screen is left only once that animation ends.
 */
package info.zalnozo.materials.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.data.model.User;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.PeopleAdapter;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

public class PeopleActivity extends BaseDrawerSearchActivity implements SearchView.OnQueryTextListener {
    PeopleAdapter adapter;
    LinearLayout contentRoot;
    EditText etSearch;
    ImageView btnSearch;
    /**
     * The list the adapter was built with; it is cleared in place rather than replaced, so the
     * adapter keeps the same instance.
     */
    ArrayList<User> people;

    SearchView searchView;


    LinearLayout llAddComment;
    RecyclerView rvComments;
    /**
     * Y position the content grows from on entry; 0 when the intent has no
     * arg_drawing_start_location extra.
     */
    private int startLocation;

    /**
     * Refreshes the adapter and slides the bottom bar back to its resting position over 200 ms,
     * undoing the 200 px offset that animateEnter applies.
     */
    final void showAddComment() {
        adapter.refreshItems();
        llAddComment.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
    }

    private void setupComments() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvComments.setLayoutManager(linearLayoutManager);
        rvComments.setHasFixedSize(true);
        adapter = new PeopleAdapter(this, people, new PeopleItemListener(this));
        rvComments.setAdapter(adapter);
        rvComments.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvComments.setOnScrollListener(new PeopleScrollListener(this));
    }

    private void setupListeners() {
        btnSearch.setOnClickListener(new SearchClickListener(this));

    }

    /**
     * The content scales from 10% to full height about startLocation over 200 ms, with the bottom
     * bar starting 200 px down; PeopleAnimationEndListener is attached to the scale animation.
     */
    final void animateEnter() {
        android.support.v4.view.ViewCompat.setElevation(getToolbar(), 0.0f);
        contentRoot.setScaleY(0.1f);
        contentRoot.setPivotY((float) startLocation);
        llAddComment.setTranslationY(200.0f);
        contentRoot.animate().scaleY(1.0f).setDuration(200).setInterpolator(new AccelerateInterpolator()).setListener(new PeopleAnimationEndListener(this)).start();
    }


    /**
     * An empty search field shakes the search button and yields false; any text, even only spaces,
     * counts as valid.
     */
    final boolean isSearchValid() {



        if (TextUtils.isEmpty(etSearch.getText())) {
            btnSearch.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            return false;
        }
        return true;
    }

    void loadPeople(String keyword) {



        // Clearing and notifying first removes the previous results from view before the new
        // request is queued.
        people.clear();
        adapter.notifyDataSetChanged();

        // the request takes its keyword from the search view
        PeopleSearchRequest jsonObjReq = new PeopleSearchRequest(this, 1, userSession.getServerIp() + "/get_all_people", new PeopleResponseListener(this), new PeopleErrorListener(this));
        // Goes through the app-wide Volley queue; method 1 is POST, so
        // PeopleSearchRequest.getParams supplies the form body.
        MyApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * The system back, run by PeopleActivityAnimationListener once the slide-out has ended.
     */
    void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        android.support.v4.view.ViewCompat.setElevation(getToolbar(), 0.0f);
        // Slides the content down by the screen height over 200 ms; actual back navigation waits
        // for the listener, so the screen does not leave at once.
        contentRoot.animate().translationY(CryptoHelper.getScreenHeight(this)).setDuration(200).setListener(new PeopleActivityAnimationListener(this)).start();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people);
        people = new ArrayList<>();

        setupComments();
        setupListeners();
        startLocation = getIntent().getIntExtra("arg_drawing_start_location", 0);
        if (savedInstanceState == null) {
            // Added only on a fresh start, so an activity restored from saved state does not
            // register it again.
            contentRoot.getViewTreeObserver().addOnPreDrawListener(new PeopleDrawListener(this));
        }

        loadPeople("");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.clear();
        getMenuInflater().inflate(R.menu.drawable_menu_search, menu);


        MenuItem searchItem = menu.findItem(R.id.action_inbox);

        // A new SearchView is built each time the menu is created and stored in searchView, the
        // field PeopleSearchRequest reads the keyword from.
        searchView = new SearchView(getSupportActionBar().getThemedContext());
        // 1 | 8 is SHOW_AS_ACTION_IF_ROOM with COLLAPSE_ACTION_VIEW, so the item shows as an icon
        // that expands into the SearchView.
        android.support.v4.view.MenuItemCompat.setShowAsAction(searchItem, 1 | 8);
        android.support.v4.view.MenuItemCompat.setActionView(searchItem, searchView);

        searchView.setOnQueryTextListener(new PeopleQueryListener(this));

        searchView.setOnClickListener(new PeopleClickListener(this));

        return true;
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Searches with the SearchView's current text; returning false lets the SearchView also
        // take its default submit action.
        loadPeople(searchView.getQuery().toString());

        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing alone starts no search.
        return false;
    }
}
