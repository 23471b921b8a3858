package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Only logs the failure under the activity's tag; the chat screen is left unchanged.
 */
class ChatErrorListener implements c.a.a.r.a_2 {
    final FriendsChatActivity activity;

    ChatErrorListener(final FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final c.a.a.w w) {
        final c.a.a.m networkResponse = w.a;
        Log.e(activity.tag, "Volley error: " + w.getMessage() + ", code: " +
                networkResponse);
    }
}
