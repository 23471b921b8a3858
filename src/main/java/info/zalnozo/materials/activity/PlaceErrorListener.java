package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Error path for the posts request. It replays a cached response when one was given, otherwise
 * shows emptyView.
 */
class PlaceErrorListener implements c.a.a.r.a_2 {
    final UserProfileClick click;
    final c.a.a.b_2.a_2 cachedEntry;
    final int position;

    PlaceErrorListener(final UserProfileClick click, final c.a.a.b_2.a_2 cachedEntry, final int position) {
        this.click = click;
        this.cachedEntry = cachedEntry;
        this.position = position;
    }

    @Override
    public void a(final c.a.a.w w) {
        final c.a.a.m networkResponse = w.a;
        Log.e("PlaceActi", "Volley error: " + w.getMessage() + ", code: " + networkResponse);
        // fall back to the cached response when there is one
        if (cachedEntry != null) {
            try {
                // Cached bytes are decoded as UTF-8 and parsed with the same position. A failure
                // here is only printed, and emptyView stays as it was.
                final String s = new String(cachedEntry.a, "UTF-8");
                click.parsePostsResponse(s, position);
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        // 0 is View.VISIBLE.
        click.emptyView.setVisibility(0);
    }
}
