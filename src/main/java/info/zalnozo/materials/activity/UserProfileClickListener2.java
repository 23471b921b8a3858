/*
 * Passes a successful Volley string response, with the list position fixed at construction, to
 * UserProfileClick.parsePostsResponse.
 */
package info.zalnozo.materials.activity;

class UserProfileClickListener2 implements com.android.volley.Response.Listener<String> {
	final UserProfileClick click;
	final int position;

	UserProfileClickListener2(UserProfileClick click, int position) {
		this.click = click;
		this.position = position;
	}

	@Override
	public void onResponse(String response) {
		click.parsePostsResponse(response, position);
	}
}
