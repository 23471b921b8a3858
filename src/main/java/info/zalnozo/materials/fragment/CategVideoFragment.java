/*
 * Shows the posts of one category in a video-capable recycler and requests them page by page from
 * the server's get_category_posts endpoint. onCreateView reads "cat_id", creates an empty posts
 * list, wires the recycler through setupRecycler and calls loadPosts(1). parsePosts turns a JSON
 * response into Post objects appended to that list, refreshes the adapter and shows the empty view
 * while the list is empty. reportPost sends a report for one list position. The adapter, the
 * parser and the empty view all share the posts field, so onCreateView must run before either
 * loading method.
 */
package info.zalnozo.materials.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.data.model.Post;
import app.core.data.model.User;

import im.ene.toro.widget.Container;

import info.zalnozo.materials.R;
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

public class CategVideoFragment extends android.support.v4.app.Fragment implements NearbyAdapter.NearbyActionListener,
        UserFeedContextMenu.OnMenuItemClickListener {

    Container recyclerView;
    LinearLayout emptyView;
    FloatingActionButton fabCreate;
    CoordinatorLayout clContent;
    private NearbyAdapter adapter;
    /**
     * Kept so setupRecycler can remove the previous load-more listener before adding a new one;
     * without that, each rebuild would stack another listener on the recycler.
     */
    private CategVideoEndlessScrollListener loadMoreListener;
    AppPreferences settings;
    /**
     * Created in onCreateView and shared by reference with every adapter that setupRecycler
     * builds, so what parsePosts appends here is what the list shows.
     */
    ArrayList<Post> posts;
    String categoryId;
    Boolean viewReady = false;

    /**
     * Stored under "cat_id", the key onCreateView reads.
     */
    public static CategVideoFragment newInstance(String categoryId) {
        CategVideoFragment f = new CategVideoFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", categoryId);
        f.setArguments(args);
        return f;
    }

    /**
     * Expects an object with a "posts" array whose elements carry every key read below plus a
     * "user" object. Values are read with getString, so numeric counts arrive as text. A missing
     * key throws and the catch logs it; posts parsed before the bad element stay in the list, and
     * the adapter is not notified.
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
                post.setKey(feedArray.getJSONObject(i).getString("key"));
                post.setGroupName(feedArray.getJSONObject(i).getString("group_name"));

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

            // Tests the whole list, not this page, so an empty later page leaves the view hidden
            // once earlier pages had posts.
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
        Log.e("CategVideoFragment", "json error"
        );
        // The cache entry stored under the same URL is handed to the error listener for page 1.
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(settings.getServerIp() + "/get_category_posts");
        // Method 1 is Volley's POST. The page number goes into the request object, and later pages
        // give the error listener no cache entry.
        com.android.volley.Request<String> strReq = new CategVideoFeedRequest(this, 1, settings.getServerIp() + "/get_category_posts", new CategVideoResponseListener(this), new CategVideoCacheErrorListener(this, page == 1 ? entry : null), page);
        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    void reportPost(int position) {
        String endPoint = settings.getServerIp() + "/post_report";
        Log.e("", "endpoint: " + endPoint);

        // Same POST and retry settings as loadPosts, with the list position handed to the request.
        com.android.volley.Request<String> strReq = new CategVideoPostRequest(this, 1, endPoint, new CategVideoReportListener(this), new CategVideoErrorListener(this), position);
        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    /**
     * Each call builds a new adapter over the shared posts list. It runs from onCreateView, and again from setUserVisibleHint
     * whenever a view exists.
     */
    private void setupRecycler() {
        // Replaces the manager set in onCreateView; the load-more listener below is built on this
        // same instance.
        CategVideoScrollLayoutManager layoutManager = new CategVideoScrollLayoutManager(this, this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NearbyAdapter(this.getActivity(), posts, new CategVideoActionCallback(this));
        recyclerView.setAdapter(adapter);
        // setOnScrollListener replaces the single legacy listener on each rebuild, while the add
        // and remove calls below manage the load-more listener in the separate list.
        recyclerView.setOnScrollListener(new CategVideoScrollListener(this));
        adapter.setActionListener(this);
        recyclerView.setItemAnimator(new FeedItemAnimator());
        if (loadMoreListener != null) {
            recyclerView.removeOnScrollListener(loadMoreListener);
        }
        loadMoreListener = new CategVideoEndlessScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments bundle from newInstance; a fragment made without it throws here.
        this.categoryId = this.getArguments().getString("cat_id");

        Log.e("CategVideoFragment", "cat_id " + this.categoryId);

        // Supplies the server address that every request in this class uses.
        this.settings = new AppPreferences(this.getActivity().getApplicationContext());

        final View rootView = inflater.inflate(R.layout.fragment_feed_categ, container, false);

        // A new list per view, so a recreated view starts empty and loads page 1 again.
        posts = new ArrayList<>();

        recyclerView = (Container) rootView.findViewById(R.id.rvFeed);
        final CategVideoLayoutManager layoutManager = new CategVideoLayoutManager(this, this.getActivity());
        recyclerView.setLayoutManager(layoutManager);

        emptyView = (LinearLayout) rootView.findViewById(R.id.empty);

        // viewReady is true only when setUserVisibleHint has already built the recycler.
        if(!viewReady) {
            setupRecycler();
        }

        loadPosts(1);

        return rootView;
    }

    @Override public void onDismissClick(int position) {
        LoadingDialog.getInstance().dismiss();
    }

    @Override public void onItemSelected(int position, int type) {

    }

    @Override
    public void onItemClick(final View caller, int position) {

    }

    @Override
    public void onItemAction(final View caller, int type, String url, String likesCount, String seenCount, String key) {
        // The popup's menu choices go to a listener that holds this fragment.
        CommentPopup.getInstance().show(caller, type, new CategVideoContextMenuListener(this));
    }

    @Override
    public void onUserClick(View caller, String userId) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next onCreateView builds the recycler for its new view.
        viewReady = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called before the view exists. With a view, every call, visible or hidden,
        // rebuilds the recycler and creates a new adapter over the same posts list.
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getView() != null) {
            viewReady = true;
            setupRecycler();
        }
        else {
            viewReady = false;
        }
    }
}
