/*
 * Shows a user's posts in a paged feed with actions on each post: lists of likers and viewers,
 * comments, a context menu, reporting and deleting. onCreateView reads the user id and other flag,
 * builds the list, runs setupFeed to attach a layout manager, UserFeedAdapter and scroll
 * listeners, and requests page 1. loadPosts, reportPost and deletePost each queue a POST on the
 * app's Volley queue, with helper listeners that are given this fragment. The loaded flag is set
 * by setUserVisibleHint and cleared in onDestroyView, and it decides whether onCreateView runs
 * setupFeed.
 */
package info.zalnozo.materials.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import im.ene.toro.widget.Container;

import app.core.data.model.Post;
import app.core.data.model.User;

import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.CommentsActivity;
import info.zalnozo.materials.activity.ListLikeActivity;
import info.zalnozo.materials.activity.ListSeenActivity;
import info.zalnozo.materials.adapter.FeedItemAnimator;
import info.zalnozo.materials.adapter.UserFeedAdapter;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.view.CommentPopup;
import info.zalnozo.materials.view.LoadingDialog;
import info.zalnozo.materials.view.UserFeedContextMenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserFeedFragment extends Fragment implements UserFeedAdapter.FeedActionListener, UserFeedContextMenu.UserFeedMenuListener {

	CoordinatorLayout clContent;

	/**
	 * parsePosts appends to this list, and each onCreateView replaces it with an empty one; every
	 * adapter made by setupFeed is given it.
	 */
	ArrayList<Post> posts;
	Container feedView;
	LinearLayout emptyView;
	UserFeedAdapter adapter;
	/**
	 * Kept so setupFeed can remove the previous endless-scroll listener before adding a new one;
	 * otherwise each rerun would add one more listener to feedView.
	 */
	private UserFeedEndlessScrollListener loadMoreListener;
	FloatingActionButton fabCreate;
	/**
	 * Set in onCreateView; loadPosts, reportPost, deletePost and the owner checks all read it.
	 */
	AppPreferences appPrefs;
	/**
	 * True only after setUserVisibleHint has set up the feed on an existing view; onDestroyView
	 * resets it, and so does a hint that arrives with no view.
	 */
	Boolean loaded = false;

	String userId;
	Boolean other;

	public UserFeedFragment() {

	}

	public static UserFeedFragment newInstance(String userId, boolean other) {
		UserFeedFragment fragment = new UserFeedFragment();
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
		appPrefs = new AppPreferences(getActivity().getApplicationContext());
		final View view = inflater.inflate(R.layout.fragment_feed_user, container, false);

		posts = new ArrayList<>();
		feedView = view.findViewById(R.id.rvFeed);
		// When setupFeed runs below, it replaces this layout manager with a
		// UserFeedScrollLayoutManager.
		UserFeedLayoutManager layoutManager = new UserFeedLayoutManager(this, getActivity());
		feedView.setLayoutManager(layoutManager);

		emptyView = view.findViewById(R.id.empty);

		getActivity().findViewById(R.id.bounce);

		// setupFeed comes before loadPosts so that adapter exists when parsePosts calls
		// notifyDataSetChanged; because onDestroyView clears loaded, a recreated view is set up
		// again.
		if (!loaded) {
			setupFeed();
		}

		loadPosts(1);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Makes the next onCreateView run setupFeed for the new view.
		loaded = false;
	}

	/**
	 * Same field layout as the people list, plus liked read with getBoolean, which accepts true or
	 * the string "true" and throws on any other value or a missing key, ending the loop.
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
				p.setLiked(array.getJSONObject(i).getBoolean("liked"));

				User u = new User();
				u.setUserId(userId);
				p.setUser(u);

				p.setGroupName(array.getJSONObject(i).getString("group_name"));
				posts.add(p);
			}
			// Posts from every page parsed so far count, so the empty view shows only while no
			// page has returned a post.
			adapter.notifyDataSetChanged();
			if (posts.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
			else {
				emptyView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Log.e("Exception", e.toString());
		}
	}

	void loadPosts(final int page) {
		String endPoint;
		if (other) {
			endPoint = appPrefs.getServerIp() + "/get_user_posts_others";
		}
		else {
			endPoint = appPrefs.getServerIp() + "/get_user_posts";
		}
		// cached response, used as a fallback when the request fails
		Cache.Entry cacheEntry = MyApplication.getInstance().getRequestQueue().getCache().get(endPoint);
		// Only page 1 gives UserFeedErrorListener the cached entry, which may itself be null; page
		// 2 and later give it null.
		Request<String> request = new UserFeedRequest(this, Request.Method.POST, endPoint, new FeedResponseListener(this), new UserFeedErrorListener(this, page == 1 ? cacheEntry : null), page);
		// Same retry settings as the other requests here: 0 ms initial timeout, one retry, backoff
		// 1.0.
		request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
		MyApplication.getInstance().addToRequestQueue(request);
	}

	/**
	 * Passes the list index to UserFeedPostRequest; replies go to UserFeedReportListener and
	 * errors to UserFeedVolleyErrorListener.
	 */
	void reportPost(int index) {
		String endPoint = appPrefs.getServerIp() + "/post_report";
		Log.e("", "endpoint: " + endPoint);
		Request<String> request = new UserFeedPostRequest(this, Request.Method.POST, endPoint, new UserFeedReportListener(this), new UserFeedVolleyErrorListener(this), index);
		request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
		MyApplication.getInstance().addToRequestQueue(request);
	}

	/**
	 * Can run several times, from onCreateView and from setUserVisibleHint. Each run makes a new
	 * layout manager and adapter and replaces the previous endless-scroll listener on feedView with a new one.
	 */
	private void setupFeed() {

		UserFeedScrollLayoutManager scrollLayoutManager = new UserFeedScrollLayoutManager(this, getActivity());

		feedView.setLayoutManager(scrollLayoutManager);

		// The adapter gets UserFeedActionCallback here and this fragment through setListener just
		// below.
		adapter = new UserFeedAdapter(getActivity(), posts, new UserFeedActionCallback(this));

		feedView.setAdapter(adapter);

		// setOnScrollListener fills RecyclerView's single legacy slot, so a rerun replaces the old
		// UserFeedScrollListener there; listeners added with addOnScrollListener pile up unless
		// removed, as done below.
		feedView.setOnScrollListener(new UserFeedScrollListener(this));

		adapter.setListener(this);
		feedView.setItemAnimator(new FeedItemAnimator());

		if (loadMoreListener != null) {
			feedView.removeOnScrollListener(loadMoreListener);
		}
		loadMoreListener = new UserFeedEndlessScrollListener(this, scrollLayoutManager);
		feedView.addOnScrollListener(loadMoreListener);
	}

	/**
	 * Closes the shared LoadingDialog; position is not used.
	 */
	@Override
	public void onDismiss(int position) {
		LoadingDialog.getInstance().dismiss();
	}

	/**
	 * Deletes only when the feed's user is the logged-in user, and dismisses the dialog as soon as
	 * the request is queued, before the server answers; for anyone else nothing happens and the
	 * dialog stays open.
	 */
	@Override
	public void onDelete(int id, int position) {
		if (userId.equals(appPrefs.getUserId())) {
			deletePost(String.valueOf(id), position);
			LoadingDialog.getInstance().dismiss();
		}
	}

	@Override
	public void onItemClick(View view, int index, String id) {
		// The like counter: the users who liked the post.
		Intent intent = new Intent(getContext(), ListLikeActivity.class);
		intent.putExtra("post_id", id);
		startActivity(intent);
	}

	@Override
	public void onToggle(Boolean active) {

	}

	/**
	 * The owner gets LoadingDialog with this fragment as its listener; any other viewer gets
	 * CommentPopup, whose listener carries the post's url, seen count and key.
	 */
	@Override
	public void onItemDetail(final View view, int index, String id, String seen_count, String url, String key) {
		if (userId.equals(appPrefs.getUserId())) {
			LoadingDialog.getInstance().show(view, index, id, this);
		}
		else {

			CommentPopup.getInstance().show(view, index, new UserFeedContextMenuListener(this, url, seen_count, key));
		}
	}

	/**
	 * Passes the tapped view's top y on screen as arg_drawing_start_location, so a view at y=540
	 * sends 540; overridePendingTransition(0, 0) turns off the default window animation.
	 */
	@Override
	public void onItemLike(final View view, int index, String id) {
		Intent intent = new Intent(getContext(), CommentsActivity.class);
		intent.putExtra("post_id", id);
		int[] startingLocation = new int[2];
		view.getLocationOnScreen(startingLocation);
		intent.putExtra("arg_drawing_start_location", startingLocation[1]);
		startActivity(intent);
		getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public void onItemComment(View view, int index, String id) {
		// The seen counter: the users who saw the post.
		Intent intent = new Intent(getContext(), ListSeenActivity.class);
		intent.putExtra("post_id", id);
		startActivity(intent);
	}

	/**
	 * Sends postId to /delete_post; DeletePostListener receives the list position along with this
	 * fragment, and errors go to UserFeedErrorLogListener.
	 */
	public void deletePost(String postId, final int position) {
		String endPoint;
		endPoint = appPrefs.getServerIp() + "/delete_post";

		Request<String> request = new DeletePostRequest(this, Request.Method.POST, endPoint, new DeletePostListener(this, position), new UserFeedErrorLogListener(this), postId);
		request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
		MyApplication.getInstance().addToRequestQueue(request);
	}

	/**
	 * Whenever a view exists, setupFeed runs, whether the fragment is becoming visible or hidden,
	 * because isVisibleToUser is only passed to the superclass.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// without a view yet, onCreateView sets the feed up instead
		if (getView() != null) {
			loaded = true;
			setupFeed();
		}
		else {
			loaded = false;
		}
	}
}
