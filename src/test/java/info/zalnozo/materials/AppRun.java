package info.zalnozo.materials;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;
import info.zalnozo.materials.utils.VerifyService;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: the stub server on a free port of 127.0.0.1, the app's own address setting pointed at
 * it, and a wait that lets Volley's replies reach the main looper.
 */
public class AppRun extends ExternalResource {
    public StubServer server;
    private final AtomicInteger inFlight = new AtomicInteger();

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0);
        server.start();
        // The user has granted what the app asks for at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_NUMBERS,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        new AppPreferences(RuntimeEnvironment.getApplication()).setServerIp(server.address());
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Signs a user in the way the app does: the server issues a code for the phone (/request_sms, as
     * the login dialog asks), the device's SMS hands the code to VerifyService, which checks it and
     * stores the session. Returns the user id the server gave.
     */
    public String signIn(String name, String phone, String type) throws Exception {
        post("/request_sms", "country_code=%2B91&phone_postfix=" + phone + "&phone=%2B91" + phone + "&name=" + name.replace(" ", "+"));
        Intent otp = new Intent(RuntimeEnvironment.getApplication(), VerifyService.class).putExtra("otp", server.smsCodeFor("+91" + phone));
        Robolectric.buildIntentService(VerifyService.class, otp).create().handleIntent();
        settle();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        if (!prefs.isVerified()) throw new AssertionError("not verified");
        if (type != null) {
            post("/update_profile", "type=" + type, prefs.getApiKey());
            prefs.setType(type);
        }
        return prefs.getUserId();
    }

    /** A plain form POST to the stub server, as another device would send it; returns the reply. */
    public String post(String path, String form, String... apiKey) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + path).openConnection();
        c.setDoOutput(true);
        if (apiKey.length > 0) c.setRequestProperty("Authorization", apiKey[0]);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits until every request the app has queued has been answered and handled. */
    public void settle() {
        waitFor(() -> inFlight.get() == 0);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of a view and its children, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (out.length() > 0) out.append(" | ");
            out.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
