package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * This listener only logs the failure. The screen shows nothing and nothing is retried.
 */
class PublicErrorListener2 implements c.a.a.r.a_2 { final PublicActivity activity;

	PublicErrorListener2(PublicActivity activity) { this.activity = activity; }

	@Override
	public void a(c.a.a.w error) {
		c.a.a.m response = error.a;
		Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
	}
}
