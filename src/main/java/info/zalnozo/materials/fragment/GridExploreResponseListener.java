package info.zalnozo.materials.fragment;

import com.android.volley.Response;

class GridExploreResponseListener implements Response.Listener<String> {
	final GridLayoutExploreFragment fragment;

	GridExploreResponseListener(GridLayoutExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.parsePosts(response);
	}
}
