/*
 * Shows a vertically scrolling, paged list of one user's posts, fetched by POST and appended to
 * one list. newInstance packs a user id and an other flag into the arguments. onCreateView reads
 * them, wires the RecyclerView to a UserAdapter over items, attaches two scroll listeners that are
 * given this fragment, and asks for page 1. loadPosts picks the endpoint from the flag and queues
 * a PeopleRequest; only page 1's error listener receives the cached entry. parsePosts turns a JSON
 * body into posts and toggles the empty view.
 */
package info.zalnozo.materials.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.core.data.model.Post;
import app.core.data.model.User;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.UserAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeopleExploreFragment extends Fragment {

	CoordinatorLayout clContent;

	RecyclerView recyclerView;
	UserAdapter adapter;
	/**
	 * parsePosts appends to this list and nothing here clears it, so each page adds to the ones
	 * before.
	 */
	ArrayList<Post> items;
	LinearLayout emptyView;

	FloatingActionButton fabCreate;

	/**
	 * Id of the user whose posts are listed; each parsed Post gets a User that carries only this
	 * id.
	 */
	String userId;
	/**
	 * Picks the endpoint in loadPosts: true requests /get_user_posts_others, false requests
	 * /get_user_posts.
	 */
	boolean other;

	public PeopleExploreFragment() {

	}

	/**
	 * onCreateView reads these arguments without a null check, so a fragment made with the bare
	 * constructor and no arguments fails there.
	 */
	public static PeopleExploreFragment newInstance(String userId, boolean other) {
		PeopleExploreFragment fragment = new PeopleExploreFragment();
		Bundle args = new Bundle();
		args.putString("user_id", userId);
		args.putBoolean("other", other);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		userId = getArguments().getString("user_id");
		other = getArguments().getBoolean("other");
		final View view = inflater.inflate(R.layout.frag_exo1, container, false);
		Intent intent = new Intent();
		Log.e("GridLayoutFragment", "GetIntentUserId: " + userId);

		items = new ArrayList<>();
		adapter = new UserAdapter(getActivity().getApplicationContext(), items);

		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

		recyclerView = view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		// Both listeners get scroll events: setOnScrollListener fills RecyclerView's single legacy
		// slot, and addOnScrollListener adds to a separate list.
		recyclerView.setOnScrollListener(new PeopleScrollListener(this));

		recyclerView.addOnScrollListener(new PeopleEndlessScrollListener(this, layoutManager));

		emptyView = view.findViewById(R.id.empty);
		// Every new view starts again from page 1 with a fresh, empty items list, so pages loaded
		// by an earlier view are not kept.
		loadPosts(1);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Each element of posts must have every key read below; JSONObject.getString throws on a
	 * missing key and ends the loop, and posts added before it stay in items. Numbers come back as
	 * text, so a like_count of 5 becomes "5".
	 */
	void parsePosts(String response) {
		try {
			Log.e("response", response);
			JSONObject object = new JSONObject(response);
			JSONArray array = object.getJSONArray("posts");
			for (int i = 0; i < array.length(); i++) {
				Post p = new Post();
				p.setPostId(array.getJSONObject(i).getString("post_id"));
				p.setDescription(array.getJSONObject(i).getString("description"));
				p.setCreatedAt(array.getJSONObject(i).getString("created_at"));
				p.setUrl(array.getJSONObject(i).getString("url"));
				p.setType(array.getJSONObject(i).getString("type"));
				p.setLikeCount(array.getJSONObject(i).getString("like_count"));
				p.setSeenCount(array.getJSONObject(i).getString("seen_count"));
				p.setCommentCount(array.getJSONObject(i).getString("comment_count"));
				p.setRatio(array.getJSONObject(i).getString("ratio"));
				p.setKey(array.getJSONObject(i).getString("key"));

				User u = new User();
				u.setUserId(userId);
				p.setUser(u);

				p.setGroupName(array.getJSONObject(i).getString("group_name"));
				items.add(p);
			}
			adapter.notifyDataSetChanged();
			// The empty view appears when nothing was parsed on any page so far, and is hidden
			// again once a page brings posts.
			if (items.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			else {
				emptyView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// Even after a parse failure the adapter is refreshed, so posts added before the bad
			// element appear; the empty view keeps its previous state.
			Log.e("Exception", e.toString());
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The cache is looked up by the bare endpoint URL, with no page in it, so only page 1's request
	 * gets it as its fallback entry.
	 */
	void loadPosts(final int page) {
		String endPoint;
		// Preferences are read again on each call, so a changed server address applies from the
		// next page on.
		final AppPreferences appPref = new AppPreferences(getActivity());
		if (other) {
			// With server address S this gives S + "/get_user_posts_others", and S +
			// "/get_user_posts" below.
			endPoint = appPref.getServerIp() + "/get_user_posts_others";
		}
		else {
			endPoint = appPref.getServerIp() + "/get_user_posts";
		}
		// cached response, used as a fallback when the request fails
		Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(endPoint);
		// Page 1 passes the cached entry, which may be null; later pages pass null, so a failed
		// page 2 has nothing to fall back on.
		Request<String> request = new PeopleRequest(this, Request.Method.POST, endPoint, new PeopleResponseListener(this), new PeopleErrorListener(this, page == 1 ? cacheEntry : null), page);
		// Volley retry policy: 0 ms initial timeout, one retry, backoff multiplier 1.0.
		request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
		MyApplication.getInstance().addToRequestQueue(request);
	}
}
