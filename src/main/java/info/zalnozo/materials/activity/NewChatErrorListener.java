package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * On a failed users request, shows the users cached for that URL, if any.
 */
class NewChatErrorListener implements c.a.a.r.a_2 {
    final NewChatActivity activity;
    final c.a.a.b_2.a_2 response;

    NewChatErrorListener(NewChatActivity newChatActivity, c.a.a.b_2.a_2 cacheEntry) {
        activity = newChatActivity;
        response = cacheEntry;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        // With no cache entry nothing is parsed, and the list keeps whatever it held before.
        if (response != null) {
            try {
                activity.parseUsers(new String(response.a, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
