/*
 * Shows the force-update layout and, once created, requests the about text from the server address
 * kept in AppPreferences.
 */
package info.zalnozo.materials.activity;

import android.app.Activity;
import android.os.Bundle;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

public class ForceUpdateActivity extends Activity {

    private void loadAboutText() {
        MyApplication.getInstance().getRequestQueue().getCache().get(new AppPreferences(this).getServerIp() + "/get_about_text");
        // Method 0 is Volley's GET. A response goes to ForceUpdateListener and a failure to
        // ForceUpdateErrorListener.
        ForceUpdateRequest strRequest = new ForceUpdateRequest(this, 0, new AppPreferences(this).getServerIp() + "/get_about_text", new ForceUpdateListener(this), new ForceUpdateErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(strRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        loadAboutText();
    }
}
