package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import info.zalnozo.materials.activity.AboutActivity;
import info.zalnozo.materials.activity.NewChatActivity;
import info.zalnozo.materials.activity.SettingsActivity;
import info.zalnozo.materials.activity.UserProfileActivity;
import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.fragment.LoginDialogFragment2;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, about, rate, the drawer header and unread badge, the seen list sync. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public AppRun run = new AppRun();

    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    private static Menu drawer(Activity screen) {
        return ((NavigationView) screen.findViewById(R.id.vNavigation)).getMenu();
    }

    /** The settings screen as a verified user's drawer item opens it from the marketplace home. */
    private SettingsActivity openSettings() {
        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        drawer(home).performIdentifierAction(R.id.menu_settings, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        run.settle();
        return settings;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The user's profile as the server now holds it. */
    private JSONObject serverProfile() throws Exception {
        return new JSONObject(run.post("/get_user_profile", "", prefs.getApiKey())).getJSONObject("user");
    }

    /** The username field loses focus to the next field, as when the user moves on. */
    private void leaveUsername(SettingsActivity settings) {
        settings.findViewById(R.id.settings_username).requestFocus();
        settings.findViewById(R.id.settings_description).requestFocus();
        run.settle();
    }

    @Test
    public void savedProfileAndNewPhoneReachTheServerAfterTheCode() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        SettingsActivity settings = openSettings();
        assertEquals("Asha Builder", ((EditText) settings.findViewById(R.id.settings_name)).getText().toString());

        type(settings, R.id.settings_username, "ashab");
        leaveUsername(settings);
        type(settings, R.id.settings_company_name, "Asha Constructions");
        type(settings, R.id.settings_phone, "919822222222");
        settings.findViewById(R.id.settings_seller).performClick();
        settings.findViewById(R.id.settings_mute).performClick();
        assertTrue(prefs.isSilentMode());
        settings.findViewById(R.id.settings_save).performClick();
        run.settle();

        LoginDialogFragment2 code = (LoginDialogFragment2) settings.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment2.class.getSimpleName());
        View dialog = code.getView();
        ((TextInputLayout) dialog.findViewById(R.id.login_otp_wrapper)).getEditText().setText(run.server.smsCodeFor("919822222222"));
        dialog.findViewById(R.id.login_phone_verify).performClick();
        LoginTest.runVerifyService(run);

        JSONObject user = serverProfile();
        assertEquals("919822222222", user.getString("phone"));
        assertEquals("ashab", user.getString("username"));
        assertEquals("Asha Constructions", user.getString("company_name"));
        assertEquals("seller", user.getString("type"));
        assertEquals("seller", prefs.getType());
        assertNull(settings.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment2.class.getSimpleName()));
    }

    @Test
    public void takenUsernameBlocksSaving() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        SettingsActivity settings = openSettings();
        type(settings, R.id.settings_username, "kumarcement");
        leaveUsername(settings);
        settings.findViewById(R.id.settings_save).performClick();
        run.settle();
        assertEquals("Username Already Exits", ShadowToast.getTextOfLatestToast());
        assertNull(settings.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment2.class.getSimpleName()));
        assertEquals("", serverProfile().getString("username"));
    }

    @Test
    public void pickedProfileImageIsUploadedAndBecomesTheUsersImage() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        SettingsActivity settings = openSettings();
        File photo = MarketplaceTest.pickPhoto(run, settings, R.id.settings_profile_image);
        run.settle();

        String image = serverProfile().getString("image");
        assertEquals(image, prefs.getProfileImage());
        AppRun.waitFor(() -> { try { return MarketplaceTest.stored(image).length == photo.length(); } catch (Exception e) { return false; } });
    }

    /** /check_update stored no storage endpoint: the picked image's address is on the S3 host. */
    @Test
    public void withNoStorageEndpointThePickedImageIsAddressedOnTheS3Host() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        prefs.setAwsEndpoint("");
        prefs.setBucketName("media-uploads");
        SettingsActivity settings = openSettings();
        java.lang.reflect.Method picked = SettingsActivity.class.getDeclaredMethod("uploadProfileImage", String.class);
        picked.setAccessible(true);
        picked.invoke(settings, File.createTempFile("photo", ".jpg").getPath());
        run.settle();
        assertTrue(serverProfile().getString("image").startsWith("https://s3.ap-south-1.amazonaws.com/media-uploads/"));
    }

    @Test
    public void aboutShowsTheServersText() {
        Robolectric.buildActivity(AboutActivity.class).setup();
        run.settle();
        android.app.Dialog about = ShadowDialog.getLatestDialog();
        assertEquals(run.server.aboutText, ((TextView) about.findViewById(R.id.about_text)).getText().toString());
        about.findViewById(R.id.about_close).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void updateItemOpensTheStorePageAndToastsWhenNoAppCanOpenIt() {
        Menu hidden = drawer(Robolectric.buildActivity(AboutActivity.class).setup().get());
        assertFalse(hidden.findItem(R.id.menu_update).isVisible());
        prefs.setUpdateAvailable(true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(drawer(about).findItem(R.id.menu_update).isVisible());
        drawer(about).performIdentifierAction(R.id.menu_update, 0);
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(about).performIdentifierAction(R.id.menu_update, 0);
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
    }

    private static String chats(Activity screen) {
        return drawer(screen).findItem(R.id.menu_chats).getTitle().toString();
    }

    @Test
    public void drawerHeaderShowsTheServersNameAndUnreadCountAndRefreshesOnPush() throws Exception {
        run.signIn("Ravi Kumar", "9800000001", null);
        String ravi = prefs.getApiKey();
        String asha = run.signIn("Asha Builder", "9811111111", "both");
        run.post("/update_profile", "name=Asha+Rao", prefs.getApiKey());
        run.post("/send_message/" + asha + "/message", "message=Cement+is+ready", ravi);

        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        run.settle();
        NavigationView nav = home.findViewById(R.id.vNavigation);
        assertEquals("Asha Rao", ((TextView) nav.getHeaderView(0).findViewById(R.id.profileName)).getText().toString());
        assertEquals("My Chats     1  ", chats(home));

        run.post("/send_message/" + asha + "/message", "message=Bricks+too", ravi);
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("pushNotification"));
        run.settle();
        assertEquals("My Chats     2  ", chats(home));

        // The social screens' drawers: settings (BaseDrawerActivity_subTitle) and new chat (BaseDrawerSearchActivity).
        for (Class<? extends FragmentActivity> screen : java.util.Arrays.asList(SettingsActivity.class, NewChatActivity.class)) {
            FragmentActivity other = Robolectric.buildActivity(screen).setup().get();
            run.settle();
            assertEquals(screen.getSimpleName(), "Chats     2  ", chats(other));
        }
    }

    @Test
    public void seenListIsPostedByTheNextDrawerScreenAndClearedOnceTaken() throws Exception {
        run.signIn("Ravi Kumar", "9800000001", null);
        String post = new JSONObject(run.post("/publish_post", "description=Cement&image=http://x/a.jpg&type=image&ratio=1", prefs.getApiKey())).getString("post_id");
        run.signIn("Asha Builder", "9811111111", "both");
        String key = prefs.getApiKey();
        prefs.setSeenList(new ArrayList<>(Collections.singletonList(post)));

        prefs.setApiKey("refused-key");
        Robolectric.buildActivity(BuyProductsActivityNew.class).setup();
        run.settle();
        assertEquals(Collections.singletonList(post), prefs.getSeenList());

        prefs.setApiKey(key);
        Robolectric.buildActivity(BuyProductsActivityNew.class).setup();
        run.settle();
        assertTrue(prefs.getSeenList().isEmpty());
        assertEquals(1, new JSONObject(run.post("/get_seen_list", "post_id=" + post + "&page=1")).getInt("seen_count"));
    }

    @Test
    public void headerTapAsksAGuestToLogInAndOpensAUsersOwnProfile() throws Exception {
        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        ((NavigationView) home.findViewById(R.id.vNavigation)).getHeaderView(0).findViewById(R.id.vGlobalMenuHeader).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getSimpleName()));

        run.signIn("Asha Builder", "9811111111", "both");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((NavigationView) settings.findViewById(R.id.vNavigation)).getHeaderView(0).findViewById(R.id.vGlobalMenuHeader).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent profile = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertNotNull(profile.getIntArrayExtra("reveal_start_location"));
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onBackPressed();
        assertEquals("Tap again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }
}
