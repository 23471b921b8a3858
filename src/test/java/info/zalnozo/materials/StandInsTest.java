/*
 * Robolectric tests that drive the app's screens through the picker, badge, chat and video-feed
 * libraries and check that each library's result reaches the app or its server. Each test signs
 * users in through the AppRun rule, builds an activity with Robolectric, clicks its views, then
 * calls run.settle() or polls with AppRun.waitFor before asserting, because the app's work
 * finishes asynchronously. DeviceStore's static photoPath is the only state shared with a content
 * provider, so it must be set before that provider is registered.
 */
package info.zalnozo.materials;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import im.ene.toro.ToroPlayer;
import info.wafflecopter.multicontactpicker.MultiContactPickerActivity;
import info.zalnozo.materials.activity.FriendsChatActivity;
import info.zalnozo.materials.activity.PublicActivity;
import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.fragment.PhotoDialogFragment;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.voice_record_animation.AudioRecordView;
import ru.nikartm.support.ImageBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Each stand-in (stubs/) reached from the app's own code, and its result back in the app. */
@RunWith(RobolectricTestRunner.class)
public class StandInsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own rule and
     * server through this field.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * Callers read this straight after the sign-in whose key they need and before the next
     * sign-in, because it returns whatever AppPreferences holds at the moment of the call.
     */
    private String apiKey() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).getApiKey();
    }

    /**
     * Choosing a country other than the picker's starting one must change the number the code is
     * requested for.
     */
    @Test
    public void countryPickedAtLoginIsTheOneTheCodeIsSentFor() {
        // setup() runs the activity through create, start and resume, so its views and menu exist
        // before they are clicked.
        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        ((NavigationView) home.findViewById(R.id.vNavigation)).getMenu().performIdentifierAction(R.id.menu_chats, 0);
        // The login dialog is committed by the menu action, and findFragmentByTag on the next line
        // finds it only after pending transactions have run.
        home.getSupportFragmentManager().executePendingTransactions();
        // The dialog is looked up by its class's simple name, which is the tag it must have been
        // shown under.
        View login = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getSimpleName())).getView();
        ((TextInputLayout) login.findViewById(R.id.login_name_wrapper)).getEditText().setText("Olivia Brown");
        // The name has to be confirmed before the phone step's views are used.
        login.findViewById(R.id.login_name_confirm).performClick();

        // Clicking the country picker opens its list as an AlertDialog, which Robolectric records
        // as the latest one.
        login.findViewById(R.id.ccp).performClick();
        AlertDialog countries = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The picker builds each item label as name + " (+" + code + ")", so United Kingdom with
        // code 44 appears as "United Kingdom (+44)".
        int uk = Arrays.asList(shadowOf(countries).getItems()).indexOf("United Kingdom (+44)");
        // A click on a list item selects that country and notifies the picker's listener.
        shadowOf(countries).clickOnItem(uk);
        ((TextInputLayout) login.findViewById(R.id.login_phone_wrapper)).getEditText().setText("7700900123");
        login.findViewById(R.id.login_phone_confirm).performClick();
        // Lets the code request started by the confirm click reach the test server before it is
        // queried.
        run.settle();
        // The number is the plus sign, the picked calling code 44 and then the typed digits, with
        // nothing in between.
        assertNotNull(run.server.smsCodeFor("+447700900123"));
    }

    /** The ImageBadgeView's drawn count (its text on the canvas), or "" when it draws none. */
    private static String badgeText(ImageBadgeView badge) {
        // A 100×100 bitmap gives draw() a real target; the shadow canvas records every drawText
        // call made on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Without a layout the view has zero size, and it would draw nothing to record.
        badge.layout(0, 0, 100, 100);
        badge.draw(canvas);
        // Only the first recorded text is read, so a badge that draws more than one string is
        // judged by its first.
        return shadowOf(canvas).getTextHistoryCount() == 0 ? "" : shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    @Test
    public void drawerInboxBadgeShowsTheUnreadCountAfterAMessagePush() throws Exception {
        // This key is read before the second sign-in, which replaces what AppPreferences returns.
        run.signIn("Bina Rao", "9811111112", "buyer");
        String bina = apiKey();
        // The value returned by signIn is used below as a user id, both in the request path and in
        // user_id.
        String arun = run.signIn("Arun Das", "9811111111", "buyer");
        PublicActivity feed = Robolectric.buildActivity(PublicActivity.class).setup().get();
        run.settle();
        // The messages are form-encoded, so each + is a space in the text the server stores.
        for (String text : new String[]{"Need+40+bags", "By+Friday"})
            run.post("/send_message/" + arun + "/message", "user_id=" + arun + "&message=" + text + "&group_id=0", bina);
        // The test fires this local broadcast itself, in place of a push message, so the feed
        // refreshes its unread count.
        LocalBroadcastManager.getInstance(feed).sendBroadcast(new Intent("pushNotification"));
        // The badge lives inside the inbox menu item's action view, not in the activity's own
        // layout.
        ImageBadgeView badge = feed.getInboxMenuItem().getActionView().findViewById(R.id.inbox_button);
        // Polls because the count is fetched asynchronously; the badge should draw "2" for the two
        // messages.
        AppRun.waitFor(() -> badgeText(badge).equals("2"));
    }

    /** The device's media store and contacts, which Robolectric lacks: one photo, one contact. */
    public static class DeviceStore extends ContentProvider {
        /**
         * Set by a test before the provider is registered and read on every query.
         */
        static String photoPath;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        /**
         * Ignores the URI, selection and order and always returns one row, filling only the
         * requested columns; a column missing from the map comes back null. For a projection of
         * _id and _data the row is 7 and photoPath, so the same row serves both the media store
         * and contacts.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.MediaColumns._ID, 7L);
            row.put(MediaStore.MediaColumns.DATA, photoPath);
            row.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            row.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, 3L);
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "Chandra Iyer");
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "+919811111113");
            row.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
            return cursor;
        }
    }

    /** Arun's chat with Bina, opened by Arun; returns Bina's user id and api key. */
    private String[] binaAndArunsChat() throws Exception {
        // Signs the partner in first so that the signed-in user at the end is the one who opens
        // the chat.
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        // Read before the next sign-in, for the same reason as in the unread-badge test.
        String binaKey = apiKey();
        run.signIn("Arun Das", "9811111111", "buyer");
        return new String[]{bina, binaKey};
    }

    private FriendsChatActivity openChat(String partner) {
        // sender_id carries the partner's user id, the one this chat is with.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FriendsChatActivity.class).putExtra("sender_id", partner).putExtra("name", "Bina Rao");
        FriendsChatActivity chat = Robolectric.buildActivity(FriendsChatActivity.class, i).setup().get();
        // Lets the chat's first load from the server finish before the test uses it.
        run.settle();
        return chat;
    }

    /** Taps an attachment of the chat's menu; returns the picker the app started. */
    private static ShadowActivity.IntentForResult attach(FriendsChatActivity chat, int button) {
        ((AudioRecordView) chat.findViewById(R.id.recordingView)).getAttachmentView().performClick();
        // The attachment menu opened just before must be showing for this button to handle the
        // click.
        chat.findViewById(button).performClick();
        // Robolectric records each startActivityForResult call; this returns the next one, or null
        // if the app started none.
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /**
     * Depth-first search from root that returns the first view of the given type and, when text is
     * given, whose label starts with it; a prefix lets a label with added text still match.
     * Passing text assumes the type is a TextView.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().startsWith(text))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        // Null when no view in the subtree matches.
        return null;
    }

    /** Bina's view of the newest message in her chat with Arun. */
    private JSONObject newestMessage(String arun, String binaKey) throws Exception {
        // Reads page 1 of the chat as the partner and takes element 0 of "messages" as the newest
        // message.
        return new JSONObject(run.post("/single_chat/" + arun + "/1", "", binaKey)).getJSONArray("messages").getJSONObject(0);
    }

    @Test
    public void galleryPickInChatSendsThePickedPhoto() throws Exception {
        // Writes only the first four bytes of the PNG signature, which is enough for a file to
        // exist at the path the provider reports.
        File photo = File.createTempFile("site", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        DeviceStore.photoPath = photo.getPath();
        // Registered under the media store authority, so the gallery picker's queries get the
        // provider's single row.
        Robolectric.setupContentProvider(DeviceStore.class, MediaStore.AUTHORITY);
        String[] bina = binaAndArunsChat();
        FriendsChatActivity chat = openChat(bina[0]);

        ShadowActivity.IntentForResult pick = attach(chat, R.id.menu_attachment_gallery);
        // Built from the intent the app started, so the picker runs with the app's own options.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        View root = picker.findViewById(android.R.id.content);
        GridView grid = find(root, GridView.class, null);
        grid.performItemClick(null, 1, 1); // tile 0 is the camera
        find(root, Button.class, "Apply").performClick();
        // Hands the picker's result code and data back to the chat, as if the picker had returned
        // to it.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run.settle();
        // The picked photo should arrive as an "image" message from the signed-in user's id.
        assertEquals("image", newestMessage(new AppPreferences(chat).getUserId(), bina[1]).getString("type"));
    }

    @Test
    public void contactPickInChatSendsThePickedContact() throws Exception {
        // The same provider, now registered under the contacts authority, supplies the one contact
        // to pick.
        Robolectric.setupContentProvider(DeviceStore.class, ContactsContract.AUTHORITY);
        String[] bina = binaAndArunsChat();
        FriendsChatActivity chat = openChat(bina[0]);

        ShadowActivity.IntentForResult pick = attach(chat, R.id.menu_attachment_contact);
        MultiContactPickerActivity picker = Robolectric.buildActivity(MultiContactPickerActivity.class, pick.intent).setup().get();
        View root = picker.findViewById(android.R.id.content);
        // Position 0 is the provider's only contact.
        find(root, ListView.class, null).performItemClick(null, 0, 0);
        find(root, Button.class, "Select").performClick();
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run.settle();
        JSONObject sent = newestMessage(new AppPreferences(chat).getUserId(), bina[1]);
        // Name and phone are joined with a space and must equal the provider's row exactly.
        assertEquals("Chandra Iyer +919811111113", sent.getString("contact_name") + " " + sent.getString("contact_phone"));
    }

    @Test
    public void imageTappedInChatOpensInThePhotoViewer() throws Exception {
        // Puts an image on the test server with an HTTP PUT so the chat message below can point at
        // a real file.
        HttpURLConnection put = (HttpURLConnection) new URL(run.server.address() + "/media-uploads/site.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // A 40×30 bitmap compressed to PNG gives data that decodes, unlike the signature-only file
        // in the gallery test.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, put.getOutputStream());
        assertEquals(200, put.getResponseCode());
        String[] bina = binaAndArunsChat();
        // Read after both sign-ins, so this is the id of the user who opens the chat.
        String arun = new AppPreferences(RuntimeEnvironment.getApplication()).getUserId();
        // Posts the image message straight to the server instead of through the chat screen, under
        // the partner's key.
        run.post("/message_file", "user_id=" + arun + "&sender_id=" + arun + "&type=image&group_id=0&url=" + run.server.address() + "/media-uploads/site.png", bina[1]);
        FriendsChatActivity chat = openChat(bina[0]);

        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Waits until the chat's list holds exactly one row, the posted image message.
        AppRun.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.chatimage).performClick();
        // The photo viewer is shown on the platform fragment manager, not the support one, so that
        // is the manager flushed and searched here.
        chat.getFragmentManager().executePendingTransactions();
        PhotoDialogFragment viewer = (PhotoDialogFragment) chat.getFragmentManager().findFragmentByTag(PhotoDialogFragment.class.getSimpleName());
        PhotoView photo = viewer.getView().findViewById(R.id.image);
        // Picasso hands finished loads to the screen in batches every 200 ms of the (fake) clock.
        AppRun.waitFor(() -> {
            // Each poll advances the main looper's clock by 200 ms before checking whether loading
            // has finished.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return viewer.getView().findViewById(R.id.loading).getVisibility() == View.GONE;
        });
        // Loading ending alone is not enough; the viewer must also have received the image.
        assertNotNull(photo.getDrawable());
    }

    /**
     * Null while the row is not laid out or when its holder is not a ToroPlayer.
     */
    private static ToroPlayer playerAt(RecyclerView feed, int position) {
        RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(position);
        return holder instanceof ToroPlayer ? (ToroPlayer) holder : null;
    }

    @Test
    public void publicFeedPlaysTheVideoOnScreenAndPausesTheOneLeft() throws Exception {
        // The "both" role is used for the account that publishes the two posts.
        run.signIn("Asha Builder", "9811111111", "both");
        // Each post is a video whose URL is on the test server, giving two feed rows.
        for (String clip : new String[]{"first", "second"})
            run.post("/publish_post", "type=video&ratio=1&description=" + clip + "&image=" + run.server.address() + "/media-uploads/" + clip + ".mp4", apiKey());
        PublicActivity activity = Robolectric.buildActivity(PublicActivity.class).setup().get();
        run.settle();
        RecyclerView feed = activity.findViewById(R.id.rvFeed);
        // The first row's player must start on its own once it is on screen.
        AppRun.waitFor(() -> playerAt(feed, 0) != null && playerAt(feed, 0).isPlaying());

        ToroPlayer first = playerAt(feed, 0);
        // Scrolls the second row into view; the first player is kept so its state can be checked
        // after it leaves.
        feed.scrollToPosition(1);
        AppRun.waitFor(() -> playerAt(feed, 1) != null && playerAt(feed, 1).isPlaying());
        // Only one video should play at a time, so the first one must be paused once the second
        // plays.
        assertFalse(first.isPlaying());
    }
}
