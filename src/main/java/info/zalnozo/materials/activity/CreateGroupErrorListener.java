package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * This listener only logs. The group screen gets no error message.
 */
class CreateGroupErrorListener implements c.a.a.r.a_2 { final CreateGroupNameActivity activity;

	CreateGroupErrorListener(CreateGroupNameActivity activity) { this.activity = activity; }

	@Override
	public void a(c.a.a.w error) {
		c.a.a.m response = error.a;
		Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
	}
}
