package info.zalnozo.materials.activity;

import android.util.Log;

class GroupChatErrorListener3 implements c.a.a.r.a_2 { final GroupChatActivity activity;

	GroupChatErrorListener3(GroupChatActivity activity) { this.activity = activity; }

	@Override
	public void a(c.a.a.w error) {
		// This only logs, under the activity's tag. The chat view is left unchanged.
		c.a.a.m response = error.a;
		Log.e(this.activity.tag, "Volley error: " + error.getMessage() + ", code: " + response);
	}
}
