package info.zalnozo.materials.fragment;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class DeletePostListener implements c.a.a.r.b_2<String> {
    final UserFeedFragment fragment;
    final int position;

    /**
     * position must still point at the same post when the response arrives, because removal is by
     * index.
     */
    DeletePostListener(UserFeedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void a(String response) {

        try {
            JSONObject jObj = new JSONObject(response);

            if (jObj.getBoolean("error") == false) {
                Log.e("DeletePost", "error: false  ");
                fragment.posts.remove(position);
                fragment.adapter.e();
            }

        } catch (JSONException e) {
        }
    }
}
