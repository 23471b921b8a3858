package info.zalnozo.materials.fragment;

import com.android.volley.Response;

class FeedResponseListener implements Response.Listener<String> {
	final UserFeedFragment fragment;

	FeedResponseListener(UserFeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.parsePosts(response);
	}
}
