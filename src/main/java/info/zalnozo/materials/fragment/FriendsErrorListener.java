package info.zalnozo.materials.fragment;

import android.util.Log;

/**
 * Logs failures under the fragment's tag; the list and the empty view are left as they were.
 */
class FriendsErrorListener implements c.a.a.r.a_2
{
    final FriendsFragment fragment;

    FriendsErrorListener(FriendsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.w error)
    {
        c.a.a.m networkResponse = error.a;
        Log.e(this.fragment.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}
