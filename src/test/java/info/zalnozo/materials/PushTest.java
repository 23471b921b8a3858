/*
 * Robolectric tests that run push-token registration and incoming push messages through the app's
 * Firebase services and the stub server. Before each test the Firebase instances are cleared and
 * the init provider is started. The token tests push a token through the refresh service or a
 * drawer screen, run the registration service that it asks to start, and read the stored token on
 * the server. The message tests build data with payload(), hand it to the messaging service
 * through deliver(), then check the open chat or the posted notification. leaveApp() makes the
 * process look backgrounded, and tap() sends a notification's content intent to see which screen
 * it opens.
 */
package info.zalnozo.materials;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import info.zalnozo.materials.activity.FriendsChatActivity;
import info.zalnozo.materials.firebase.InstanceIDService;
import info.zalnozo.materials.firebase.IntentService;
import info.zalnozo.materials.firebase.MessagingService;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.materials.activity.ReceivedOrdersActivity;
import info.zalnozo.materials.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push-token registration and incoming push messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGmsRpc.class)
public class PushTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Incremented on each delivery so that every message carries its own id. Being static, it
     * keeps counting across tests.
     */
    private static int messageIds;

    /** The process starts the manifest's FirebaseInitProvider before the app, as the device does. */
    @Before
    public void startFirebase() {
        // Clearing first lets the provider set up a new default app in each test.
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "info.zalnozo.materials.firebaseinitprovider");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The registration service the app asked the system to start, run as the system runs it. */
    private static void runStartedRegistration() {
        // The app must have asked to start the registration service. If no service was started,
        // reading the component throws on null.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(IntentService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs on the test thread and finishes before the caller settles.
        Robolectric.buildIntentService(IntentService.class, started).create().handleIntent();
    }

    /** Google's messaging server delivers a data message to the app's messaging service. */
    private static void deliver(JSONObject data) {
        // Built as a received data message, with the payload's JSON under the data extra.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "123456789012")
                .putExtra("google.message_id", "0:" + (++messageIds)).putExtra("data", data.toString());
        // handleIntent is the service's entry for a received message. It hands the message on to
        // the app's handler.
        Robolectric.buildService(MessagingService.class, push).create().get().handleIntent(push);
    }

    /** The data the app's server sends with a push: a chat message, or an order's text for new_order. */
    private static JSONObject payload(String type, String image, boolean isBackground, String senderId, String text) throws Exception {
        // Every payload carries a title, image, type, the background flag and the sender.
        JSONObject data = new JSONObject().put("title", "Arun Das").put("image", image).put("type", type)
                .put("is_background", isBackground).put("timestamp", "2024-03-05 10:15:00")
                .put("user", new JSONObject().put("user_id", senderId).put("name", "Arun Das"));
        // For new_order the message is plain text; every other type nests the text in a message
        // object.
        if (type.equals("new_order")) return data.put("message", text);
        return data.put("message", new JSONObject().put("message", text).put("message_id", "77").put("created_at", "2024-03-05 10:15:00"));
    }

    /** The user has left the app: its process is no longer in the foreground. */
    private static void leaveApp() {
        // A single process entry for this package, marked cached, so the app finds itself out of
        // the foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, new String[]{app().getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private static Notification notification(int id) {
        // Returns null when no notification with that id has been posted.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Taps the notification and returns the screen it opens. */
    private static Intent tap(Notification notification) throws Exception {
        // Sending the pending intent starts its screen, which the application shadow then returns.
        notification.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Bina, signed in, with her chat with Arun open; Arun's id and key. */
    private String[] chatOpenWithArun() throws Exception {
        // Both users sign up. The partner's key is kept for sending, and the reader signs in last
        // so that preferences hold the reader's id.
        run.signIn("Bina Rao", "9811111112", "buyer");
        String arun = run.signIn("Arun Das", "9811111111", "buyer");
        String arunKey = new AppPreferences(app()).getApiKey();
        run.signIn("Bina Rao", "9811111112", "buyer");
        return new String[]{arun, arunKey};
    }

    private RecyclerView openChat(String partner) {
        // The chat is keyed by the partner's id under sender_id.
        FriendsChatActivity chat = Robolectric.buildActivity(FriendsChatActivity.class, new Intent().putExtra("sender_id", partner).putExtra("name", "Arun Das")).setup().get();
        run.settle();
        return chat.findViewById(R.id.recycler_view);
    }

    private void sendToBina(String arunKey, String text) throws Exception {
        // The reader's id is taken from preferences, so the reader must be the one signed in.
        String bina = new AppPreferences(app()).getUserId();
        // Spaces become + for the form body. The message is on the server before the push arrives,
        // so the chat has it to load.
        run.post("/send_message/" + bina + "/message", "message=" + text.replace(" ", "+") + "&reply_message_id=0&group_id=0", arunKey);
    }

    private static String shown(RecyclerView list) {
        // A 480 by 4000 layout binds every chat row before the texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return AppRun.texts(list);
    }

    @Test
    public void refreshedTokenReachesTheServer() throws Exception {
        String user = run.signIn("Bina Rao", "9811111112", "buyer");
        // Play services gets the device's token from Google's server, then the refresh event comes.
        ShadowGmsRpc.token = "fcm-token-bina-1";
        Task<?> sync = FirebaseInstanceId.getInstance().getInstanceId();
        // The test waits for the instance-id task so the token is in place before the refresh
        // event.
        AppRun.waitFor(sync::isComplete);
        // The refresh event is what asks for the registration service.
        Robolectric.buildService(InstanceIDService.class).create().get().onTokenRefresh();
        runStartedRegistration();
        run.settle();
        assertEquals("fcm-token-bina-1", run.server.userField(user, "gcm_registration_id"));
    }

    @Test
    public void drawerRegistersTheStoredTokenOnlyUntilItIsSent() throws Exception {
        String user = run.signIn("Bina Rao", "9811111112", "buyer");
        // The token is stored on the device but not yet sent.
        new AppPreferences(app()).setRegId("fcm-token-bina-2");
        Robolectric.buildActivity(BuyProductsActivityNew.class).setup();
        runStartedRegistration();
        run.settle();
        assertEquals("fcm-token-bina-2", run.server.userField(user, "gcm_registration_id"));
        // A second opening finds the token already sent and starts no service.
        Robolectric.buildActivity(BuyProductsActivityNew.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void chatPushInTheForegroundRefreshesTheOpenChat() throws Exception {
        String[] arun = chatOpenWithArun();
        RecyclerView chat = openChat(arun[0]);
        sendToBina(arun[1], "Also 20 bags of PPC");
        // With is_background false and the app in the foreground, the push refreshes the open
        // chat.
        deliver(payload("new_message", "none", false, arun[0], "Also 20 bags of PPC"));
        run.settle();
        assertTrue(shown(chat), shown(chat).contains("Also 20 bags of PPC"));
    }

    @Test
    public void chatPushInTheBackgroundShowsItsPictureAndOpensTheSendersChat() throws Exception {
        // An 8 by 8 PNG is uploaded to the stub server so that the push's image URL can be loaded.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection put = (HttpURLConnection) new URL(run.server.address() + "/media-uploads/chat/bags.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(png.toByteArray());
        assertEquals(200, put.getResponseCode());
        leaveApp();
        deliver(payload("new_message", run.server.address() + "/media-uploads/chat/bags.png", false, "14", "Photo of the bags"));
        // Id 101 is the picture notification. The text-only and order notifications use id 100.
        Notification shown = notification(101);
        assertEquals("Photo of the bags", shown.extras.getString(Notification.EXTRA_TEXT));
        // EXTRA_PICTURE is set only when the picture has loaded.
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        Intent opened = tap(shown);
        assertEquals(FriendsChatActivity.class.getName(), opened.getComponent().getClassName());
        // The sender id comes from the payload's user object.
        assertEquals("14", opened.getStringExtra("sender_id"));
    }

    @Test
    public void orderPushOpensTheReceivedOrders() throws Exception {
        leaveApp();
        // An order push carries plain text and is posted under id 100.
        deliver(payload("new_order", "none", false, "14", "New order: 20 bags of PPC"));
        Notification shown = notification(100);
        assertEquals("New order: 20 bags of PPC", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ReceivedOrdersActivity.class.getName(), tap(shown).getComponent().getClassName());
    }

    @Test
    public void pushWithoutAPictureOrWithOneThatCannotBeLoadedIsText() throws Exception {
        leaveApp();
        // Neither "none" nor a URL that fails to load gives a picture, so both rounds must produce
        // the text notification.
        String[] images = {"none", run.server.address() + "/media-uploads/chat/missing.png"};
        for (String image : images) {
            NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
            // Cleared each round so that a notification left from the previous round cannot pass
            // the checks.
            manager.cancelAll();
            deliver(payload("new_message", image, false, "14", "Loaded at gate 2"));
            assertNull(image, notification(101));
            // The text is shown as inbox-style lines, here a single line.
            assertEquals(image, "[Loaded at gate 2]", java.util.Arrays.toString(notification(100).extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
        }
    }

    @Test
    public void foregroundPushMarkedBackgroundIsNotShown() throws Exception {
        String[] arun = chatOpenWithArun();
        RecyclerView chat = openChat(arun[0]);
        sendToBina(arun[1], "Also 20 bags of PPC");
        // With is_background true and the app in the foreground, nothing reaches the chat and no
        // notification is posted.
        deliver(payload("new_message", "none", true, arun[0], "Also 20 bags of PPC"));
        run.settle();
        // The chat stays empty even though the message is on the server.
        assertEquals("", shown(chat));
        assertNull(notification(100));
    }

    @Test
    public void pushOfAnotherTypeOpensTheSendersChat() throws Exception {
        leaveApp();
        // A type with no screen of its own opens the sender's chat.
        deliver(payload("new_follower", "none", false, "14", "Arun follows you"));
        Intent opened = tap(notification(100));
        assertEquals(FriendsChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("14", opened.getStringExtra("sender_id"));
    }
}
