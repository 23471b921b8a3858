/*
 * Lists contacts fetched from the server and lets the user search them. onCreate builds the list,
 * wires the search button and loads with an empty query. Each search goes through the static
 * searchContacts helper to loadContacts, which empties the list and queues a POST to /get_contacts
 * with the query. Replies go to the response listener class. Failures go to the error listener,
 * which also gets the cached body for that URL.
 */
package info.zalnozo.materials.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.data.model.User;
import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ContactAdapter;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

public class ContactsActivity extends BaseDrawerActivity {
    ContactAdapter adapter;
    ArrayList<User> contacts;
    LinearLayout contentRoot;
    ImageView btnSearch;
    EditText etSearch;
    LinearLayout empty;
    LinearLayout llAddComment;
    RecyclerView rvComments;
    private int startLocation;

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvComments.setLayoutManager(layoutManager);
        rvComments.setHasFixedSize(true);
        // Item actions from the adapter are handled by ContactsChatClickListener, built around
        // this activity.
        adapter = new ContactAdapter(this, contacts, new ContactsChatClickListener(this));
        rvComments.setAdapter(adapter);
        rvComments.setOverScrollMode(2);
        rvComments.setOnScrollListener(new ContactsScrollListener(this));
    }

    private void setupSearch() {
        btnSearch.setOnClickListener(new ContactsSearchClickListener(this));
    }

    /**
     * Not private, so the search click listener can call it. Empty or null text shakes the button
     * and returns false.
     */
    final boolean validateSearch() {
        if (!TextUtils.isEmpty(etSearch.getText())) {
            return true;
        }
        btnSearch.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
        return false;
    }

    // Lets the listener classes start a contact search.
    static void searchContacts(ContactsActivity activity, String query) {
        activity.loadContacts(query);
    }

    private void loadContacts(String query) {
        // The list is emptied and redrawn before the request, so old results are not shown while
        // the new query runs.
        contacts.clear();
        adapter.notifyDataSetChanged();

        String url = userSession.getServerIp() + "/get_contacts";
        // Read before the request is queued, so the error listener sees what an earlier call left
        // in the cache.
        com.android.volley.Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(url);
        ContactsSearchRequest contactsSearchRequest = new ContactsSearchRequest(this, 1, url, new ContactsResponseListener(this), new ContactsErrorListener(this, cacheEntry), query);
        MyApplication.getInstance().addToRequestQueue(contactsSearchRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        contacts = new ArrayList();
        setupRecyclerView();
        setupSearch();
        startLocation = getIntent().getIntExtra("arg_drawing_start_location", 0);
        // Only a fresh start runs the enter step. A restored activity skips it.
        if (savedInstanceState == null) {
            contentRoot.getViewTreeObserver().addOnPreDrawListener(new ContactsPreDrawListener(this));
        }
        // An empty query is used for the first load.
        loadContacts("");
    }
}
