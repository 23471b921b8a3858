/*
 * Passes a following-list reply, with the page it was requested for, to
 * FollowingActivity.parseFollowingList, then makes the activity's adapter redraw.
 */
package info.zalnozo.materials.activity;

class FollowingResponseListener implements com.android.volley.Response.Listener<String> {
    final FollowingActivity activity;
    final int page;

    FollowingResponseListener(FollowingActivity followingActivity, int i) {
        activity = followingActivity;
        page = i;
    }

    @Override
    public void onResponse(String response) {
        activity.parseFollowingList(response, page);
        activity.adapter.notifyDataSetChanged();
    }
}
