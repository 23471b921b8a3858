/*
 * Application subclass that, at process start, initializes Fresco, records itself as a static
 * singleton, runs SignatureHelper's hash lookup and installs the iOS emoji provider. It also owns
 * one lazily created Volley request queue that other code reaches through getInstance.
 */
package info.zalnozo.materials.utils;

import android.app.Application;
import android.text.TextUtils;

import com.vanniktech.emoji.EmojiManager;

public class MyApplication extends Application {
    public static final String TAG = MyApplication.class.getSimpleName();

    private com.android.volley.RequestQueue requestQueue;
    private static MyApplication instance;
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Initialize the SDK before executing any other operations,
        com.facebook.drawee.backends.pipeline.Fresco.initialize(getApplicationContext());
        instance = this;
        SignatureHelper helper = new SignatureHelper(this.getApplicationContext());
        helper.getSignatureHashes();
        EmojiManager.install(new com.vanniktech.emoji.ios.IosEmojiProvider());

    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }
    

    public <T> void addToRequestQueue(com.android.volley.Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so callers that pass null all share one tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> req)
    {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
    public com.android.volley.RequestQueue getRequestQueue() {
        // Created on first use with the application context rather than any activity's context.
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }


}
