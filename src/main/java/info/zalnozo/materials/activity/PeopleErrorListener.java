package info.zalnozo.materials.activity;

import android.util.Log;

class PeopleErrorListener implements c.a.a.r.a_2 {
	final PeopleActivity activity;

	PeopleErrorListener(PeopleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only logs the error; a null network response prints as "null".
	 */
	@Override
	public void a(c.a.a.w error) {
		c.a.a.m networkResponse = error.a;

		Log.e("", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
	}
}
