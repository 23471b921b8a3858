/*
 * Shows category posts in a video-capable recycler, pages them from get_category_posts, and puts a
 * search view in the options menu. onCreateView creates the posts list, builds the recycler
 * through setupRecycler and loads page 1. parsePosts appends parsed posts and refreshes the empty
 * view, while LoadMoreListener requests each further page as the user scrolls. Tapping an item
 * action opens a popup with a VideoMenuListener, which can report the post through reportPost or
 * start a download screen. showPosts replaces the whole list with posts found elsewhere.
 */
package info.zalnozo.materials.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.data.model.Post;
import app.core.data.model.User;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.ExploreActivityNew;
import info.zalnozo.materials.adapter.FeedItemAnimator;
import info.zalnozo.materials.adapter.NearbyAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.LoadingDialog;
import info.zalnozo.materials.view.UserFeedContextMenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Category feed with a search view in the menu. Unlike CategVideoFragment, it parses "liked"
 * and clears posts on page 1.
 */
public class CategVideoSearchFragment extends android.support.v4.app.Fragment implements NearbyAdapter.NearbyActionListener,
        UserFeedContextMenu.OnMenuItemClickListener {

    /**
     * Created in onCreateOptionsMenu rather than found in the layout.
     */
    SearchView searchView;
    Container recyclerView;
    LinearLayout emptyView;
    EditText searchText;
    ImageView btnSearch;
    FloatingActionButton fabCreate;
    CoordinatorLayout clContent;
    LinearLayout search;
    private NearbyAdapter adapter;
    /**
     * Kept so setupRecycler can remove the old LoadMoreListener before adding a fresh one, so only
     * one stays attached.
     */
    private LoadMoreListener loadMoreListener;
    AppPreferences settings;
    /**
     * loadPosts, parsePosts and showPosts all change this list in place, and every adapter holds
     * this same object, so notifyDataSetChanged is enough to refresh it.
     */
    ArrayList<Post> posts;
    String categoryId;

    Boolean viewReady = false;

    public static CategVideoSearchFragment newInstance(String userId) {
        CategVideoSearchFragment f = new CategVideoSearchFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        f.setArguments(args);
        return f;
    }

    /**
     * Reads the same keys as CategVideoFragment's parser plus the boolean "liked". getBoolean
     * accepts true, false or their string forms; anything else, or a missing key, throws, so the
     * catch logs it and the adapter is not refreshed.
     */
    void parsePosts(String response) {
        try {
            Log.e("response", response);
            JSONObject obj = new JSONObject(response);
            JSONArray feedArray = obj.getJSONArray("posts");
            Post post;

            for (int i = 0; i < feedArray.length(); i++) {
                post = new Post();

                post.setPostId(feedArray.getJSONObject(i).getString("post_id"));
                post.setDescription(feedArray.getJSONObject(i).getString("description"));
                post.setCreatedAt(feedArray.getJSONObject(i).getString("created_at"));
                post.setUrl(feedArray.getJSONObject(i).getString("url"));
                post.setType(feedArray.getJSONObject(i).getString("type"));
                post.setLikeCount(feedArray.getJSONObject(i).getString("like_count"));
                post.setSeenCount(feedArray.getJSONObject(i).getString("seen_count"));
                post.setCommentCount(feedArray.getJSONObject(i).getString("comment_count"));
                post.setRatio(feedArray.getJSONObject(i).getString("ratio"));
                post.setGroupName(feedArray.getJSONObject(i).getString("group_name"));
                post.setKey(feedArray.getJSONObject(i).getString("key"));
                post.setLiked(Boolean.valueOf(feedArray.getJSONObject(i).getBoolean("liked")));

                JSONObject userObj = feedArray.getJSONObject(i).getJSONObject("user");
                String userId = userObj.getString("u_user_id");
                String userName = userObj.getString("u_username");
                String userImg = userObj.getString("u_image");

                User user = new User(userId, userName, null);
                user.setName(userObj.getString("u_name"));
                user.setImage(userImg);
                post.setUser(user);

                posts.add(post);
            }

            adapter.notifyDataSetChanged();

            // Because loadPosts clears page 1, the empty view appears when the first page brings
            // no posts; later empty pages leave it hidden.
            if(posts.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            else {
                emptyView.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    void loadPosts(int page) {
        // Page 1 is a full reload: the list is emptied and the adapter told at once, so old rows
        // vanish before the response arrives.
        if(page == 1) {
            posts.clear();
            adapter.notifyDataSetChanged();
        }

        // The cache entry for this URL is handed to the error listener for page 1.
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(settings.getServerIp() + "/get_category_posts");
        // Method 1 is Volley's POST. The page number goes into the request object, and later pages
        // give the error listener no cache entry.
        com.android.volley.Request<String> strReq = new CategVideoSearchRequest(this, 1, settings.getServerIp() + "/get_category_posts", new CategVideoSearchResponseListener(this), new CategVideoSearchCacheErrorListener(this, page == 1 ? entry : null), page);
        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Reached from VideoMenuListener.onDelete. A reply goes to ReportSuccessListener, which closes
     * the popup and shows a toast when the server's error flag is false; a failure goes to
     * ReportErrorListener, which only logs.
     */
    void reportPost(int position) {
        String endPoint = settings.getServerIp() + "/post_report";
        Log.e("", "endpoint: " + endPoint);

        com.android.volley.Request<String> strReq = new PostRequest(this, 1, endPoint, new ReportSuccessListener(this), new ReportErrorListener(this), position);
        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Runs from onCreateView and again whenever setUserVisibleHint finds a view. Each run makes a
     * new adapter over the same posts and swaps the load-more listener.
     */
    private void setupRecycler() {
        CategVideoSearchLayoutManager layoutManager = new CategVideoSearchLayoutManager(this, this.getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NearbyAdapter(this.getActivity(), posts, new CategVideoResultCallback(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new CategVideoSearchScrollListener(this));
        adapter.setActionListener(this);
        recyclerView.setItemAnimator(new FeedItemAnimator());
        if (loadMoreListener != null) {
            recyclerView.removeOnScrollListener(loadMoreListener);
        }
        loadMoreListener = new LoadMoreListener(this, layoutManager);
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.categoryId = this.getArguments().getString("cat_id");

        Log.e("CategVideoSearch", "cat_id " + this.categoryId);

        this.settings = new AppPreferences(this.getActivity().getApplicationContext());

        final View rootView = inflater.inflate(R.layout.fragment_feed_categ_search, container, false);

        posts = new ArrayList<>();

        recyclerView = (Container) rootView.findViewById(R.id.rvFeed);
        searchText = (EditText) rootView.findViewById(R.id.textSearch);
        btnSearch = (ImageView) rootView.findViewById(R.id.btnSearch);

        emptyView = (LinearLayout) rootView.findViewById(R.id.empty);

        // viewReady is true only when setUserVisibleHint has already built the recycler.
        if(!viewReady) {
            setupRecycler();
        }

        // Page 1 also clears posts, which changes nothing here because the list was just created.
        loadPosts(1);

        return rootView;
    }

    @Override public void onDismissClick(int position) {
        LoadingDialog.getInstance().dismiss();
    }

    @Override public void onItemSelected(int position, int type) {

    }

    @Override
    public void onItemClick(final View caller, int position) { }

    @Override
    public void onItemAction(final View caller, int type, String url, String likesCount, String seenCount, String key) {
        // The listener captures this item's url, counts and key so that a later download choice
        // can pass them on.
        CommentPopup.getInstance().show(caller, type, new VideoMenuListener(this, url, likesCount, seenCount, key));
    }

    @Override
    public void onUserClick(View caller, String userId) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next onCreateView builds the recycler for its new view.
        viewReady = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same rule as CategVideoFragment: with a view, every call, visible or hidden, rebuilds
        // the recycler and its adapter.
        if (this.getView() != null) {
            viewReady = true;
            setupRecycler();
        }
        else {
            viewReady = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops items already in the menu before this fragment's search menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.drawable_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_inbox);

        // The host must be ExploreActivityNew; any other activity throws a ClassCastException
        // here.
        searchView = new SearchView(((ExploreActivityNew) this.getActivity()).getSupportActionBar().getThemedContext());

        android.support.v4.view.MenuItemCompat.setShowAsAction(searchItem, 9);
        android.support.v4.view.MenuItemCompat.setActionView(searchItem, searchView);

        searchView.setOnQueryTextListener(new CategVideoQueryListener(this));
        searchView.setOnClickListener(new CategVideoClickListener(this));
    }

    /**
     * Shows the posts a search from SearchActivity's own search bar found, in place of this tab's
     * list (the activity keeps them across pages).
     */
    public void showPosts(ArrayList<Post> found) {
        // Refilled in place rather than replaced, because the adapter holds this list object.
        posts.clear();
        posts.addAll(found);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(posts.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
