package info.zalnozo.materials.activity;

/**
 * Forwards the response along with the position captured when the request was made.
 */
class UserProfileClickListener2 implements c.a.a.r.b_2<String> {
	final UserProfileClick click;
	final int position;

	UserProfileClickListener2(UserProfileClick click, int position) {
		this.click = click;
		this.position = position;
	}

	@Override
	public void a(String response) {
		click.parsePostsResponse(response, position);
	}
}
