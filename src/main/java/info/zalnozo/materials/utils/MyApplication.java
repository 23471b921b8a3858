package info.zalnozo.materials.utils;

import android.app.Application;
import android.text.TextUtils;

import com.vanniktech.emoji.EmojiManager;

public class MyApplication extends Application {
    public static final String TAG = MyApplication.class.getSimpleName();

    private c.a.a.q requestQueue;
    private static MyApplication instance;
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Initialize the SDK before executing any other operations,
        c.e.f.a.a.a_2.a(getApplicationContext());
        // getInstance returns null until this assignment has run.
        instance = this;
        SignatureHelper helper = new SignatureHelper(this.getApplicationContext());
        helper.getSignatureHashes();
        EmojiManager.install(new com.vanniktech.emoji.b.b_2());

    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }
    

    public <T> void addToRequestQueue(c.a.a.p<T> req, String tag) {
        // A null or empty tag falls back to TAG.
        req.b(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    public <T> void addToRequestQueue(c.a.a.p<T> req)
    {
        req.b(TAG);
        getRequestQueue().a(req);
    }
    public c.a.a.q getRequestQueue() {
        // Created lazily on first use from the application context, so one queue serves the whole
        // process.
        if (requestQueue == null) {
            requestQueue = c.a.a.a.n.a(getApplicationContext());
        }

        return requestQueue;
    }


}
