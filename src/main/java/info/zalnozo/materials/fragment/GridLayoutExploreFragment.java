package info.zalnozo.materials.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import info.zalnozo.materials.adapter.GridLayoutExploreAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One user's posts as a three-column grid of thumbnails, fetched page by page. A tap opens the
 * post in FullscreenActivity (ExploreOpenListener). The "other" flag chooses the endpoint, as in
 * PeopleExploreFragment.
 */
public class GridLayoutExploreFragment extends Fragment {

	RecyclerView recyclerView;
	GridLayoutExploreAdapter adapter;
	ArrayList<Post> items;
	LinearLayout emptyView;

	String userId;
	boolean other;

	public GridLayoutExploreFragment() {
	}

	public static GridLayoutExploreFragment newInstance(String userId, boolean other) {
		GridLayoutExploreFragment fragment = new GridLayoutExploreFragment();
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
		Log.e("GridLayoutExploreFragment", "GetIntentUserId: " + userId);

		items = new ArrayList<>();
		adapter = new GridLayoutExploreAdapter(getActivity(), items);

		final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

		recyclerView = view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnScrollListener(new GridScrollListener(this));
		recyclerView.addOnScrollListener(new GridEndlessScrollListener(this, layoutManager));

		emptyView = view.findViewById(R.id.empty);
		loadPosts(1);
		return view;
	}

	/**
	 * A missing key ends the loop at that post; posts added before it stay.
	 */
	void parsePosts(String response) {
		try {
			Log.e("response", response);
			JSONArray array = new JSONObject(response).getJSONArray("posts");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Post p = new Post();
				p.setPostId(item.getString("post_id"));
				p.setDescription(item.getString("description"));
				p.setCreatedAt(item.getString("created_at"));
				p.setUrl(item.getString("url"));
				p.setType(item.getString("type"));
				p.setLikeCount(item.getString("like_count"));
				p.setSeenCount(item.getString("seen_count"));
				p.setCommentCount(item.getString("comment_count"));
				p.setRatio(item.getString("ratio"));
				p.setKey(item.getString("key"));
				p.setLiked(item.getBoolean("liked"));

				User u = new User();
				u.setUserId(userId);
				p.setUser(u);

				items.add(p);
			}
			adapter.notifyDataSetChanged();
			if (items.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Log.e("Exception", e.toString());
		}
	}

	void loadPosts(final int page) {
		AppPreferences appPref = new AppPreferences(getActivity());
		String endPoint = appPref.getServerIp() + (other ? "/get_user_posts_others" : "/get_user_posts");
		Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(endPoint);
		Request<String> request = new GridExploreRequest(this, Request.Method.POST, endPoint, new GridExploreResponseListener(this), new GridExploreErrorListener(this, page == 1 ? cacheEntry : null), page);
		request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
		MyApplication.getInstance().addToRequestQueue(request);
	}
}
