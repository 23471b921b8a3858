package info.zalnozo.materials.fragment;

import com.android.volley.Response;

/**
 * Hands one page of posts to PeopleExploreFragment.
 */
class PeopleResponseListener implements Response.Listener<String> {

	final PeopleExploreFragment fragment;

	PeopleResponseListener(PeopleExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.parsePosts(response);
	}
}
