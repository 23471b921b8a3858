package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.util.Log;

/**
 * Success callback that ignores the response text and opens MyOrdersActivity.
 */
class OpenOrdersListener implements com.android.volley.Response.Listener<String> {
    final MaterialsPageActivity activity;

    OpenOrdersListener(MaterialsPageActivity materialsPageActivity) {
        activity = materialsPageActivity;
    }

    @Override
    public void onResponse(String s) {
        try {
            Intent intent = new Intent(activity, MyOrdersActivity.class);
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

}
