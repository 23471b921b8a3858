package info.zalnozo.materials.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

/**
 * About screen (drawer "About"): a drawer screen with the about text, loaded from /get_about_text
 * (or its cached reply when offline), shown in a dialog that its close button dismisses.
 */
public class AboutActivity extends BaseDrawerActivity_subTitle {

    final String TAG = "AboutActivity";

    Dialog dialog;
    TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_about);
        aboutText = (TextView) dialog.findViewById(R.id.about_text);
        // Taps on the card itself do nothing; only the close button dismisses.
        ((LinearLayout) dialog.findViewById(R.id.about_card)).setOnClickListener(new AboutClickListener(this));
        ((Button) dialog.findViewById(R.id.about_close)).setOnClickListener(new AboutDismissClickListener(this));
        dialog.show();

        loadAboutText();
    }

    void loadAboutText() {
        String url = new AppPreferences(getApplicationContext()).getServerIp() + "/get_about_text";
        com.android.volley.Cache.Entry entry = MyApplication.getInstance().getRequestQueue().getCache().get(url);
        com.android.volley.Request<String> request = new AboutRequest(this, 1, url, new AboutResponseListener(this), new AboutCacheErrorListener(this, entry));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, 1, 1.0F));
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak the window of the finished activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
