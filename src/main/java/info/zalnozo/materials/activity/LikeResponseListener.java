package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the server's like state from /add_like: the liked flag, the heart icon and the like
 * count, which goes up by one on a like and down by one on an unlike.
 */
class LikeResponseListener implements com.android.volley.Response.Listener<String> {
    final FullscreenActivity activity;

    LikeResponseListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(FullscreenActivity.TAG, "response: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (!jObj.getBoolean("error")) {
                activity.liked = jObj.getBoolean("liked");
                activity.likeButton.setImageResource(activity.liked ? R.drawable.ic_heart_red_full : R.drawable.ic_heart_outline_full);
                // A count that is not a number is left as it is.
                try {
                    activity.likeCount = String.valueOf(Integer.parseInt(activity.likeCount) + (activity.liked ? 1 : -1));
                    activity.likesCountText.setText(activity.likeCount);
                } catch (NumberFormatException e) {
                }
            } else {
                Log.e(FullscreenActivity.TAG, "error: true  " + jObj.optString("message"));
            }
        } catch (JSONException e) {
            Log.e(FullscreenActivity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
