package info.zalnozo.materials.materials.activity;

import android.content.Intent;
import android.util.Log;

/**
 * Success callback that opens MyOrdersActivity unless the server refused the order.
 */
class OpenOrdersListener implements com.android.volley.Response.Listener<String> {
    final MaterialsPageActivity activity;

    OpenOrdersListener(MaterialsPageActivity materialsPageActivity) {
        activity = materialsPageActivity;
    }

    @Override
    public void onResponse(String s) {
        try {
            // An order the server refused (e.g. a count below one) leaves the buyer on the page.
            if (new org.json.JSONObject(s).getBoolean("error")) return;
            Intent intent = new Intent(activity, MyOrdersActivity.class);
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

}
