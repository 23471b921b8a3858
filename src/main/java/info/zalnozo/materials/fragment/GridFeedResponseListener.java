package info.zalnozo.materials.fragment;

import com.android.volley.Response;

class GridFeedResponseListener implements Response.Listener<String> {
	final GridLayoutFragment fragment;

	GridFeedResponseListener(GridLayoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.parsePosts(response);
	}
}
