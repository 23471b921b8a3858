/*
 * Tests the first-run install report and phone login in the login dialog: a name, a country and
 * number, an SMS code, and VerifyService turning that code into a session saved in AppPreferences.
 * askForCode walks the dialog from its name form to its verify form. The code then arrives either
 * from an SMS retriever broadcast or by typing, and runVerifyService runs the service the app
 * started so its reply lands before the assertions. Results are checked in the saved preferences,
 * in whether the dialog is still found under its tag, and against the server's own records.
 * friendStep builds on a finished login to reach the friend form from the settings screen, which
 * it keeps in a field for later checks.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.rilixtech.CountryCodePicker;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import info.zalnozo.materials.activity.PublicActivity;
import info.zalnozo.materials.activity.SettingsActivity;
import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.VerifyService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The install report, login by phone with VerifyService, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Entered as a national number; the server stores it with the 91 country code, and the SMS is
     * asked for with +91 in front.
     */
    private static final String PHONE = "9876543210";

    @Rule
    public AppRun run = new AppRun();

    /**
     * Read after each step to see what the app saved.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    /** The settings screen friendStep() opened. */
    private SettingsActivity screen;

    /** The login dialog as a drawer item (Settings, or Network) opens it. */
    private static LoginDialogFragment openFromDrawer(FragmentActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.vNavigation)).getMenu().performIdentifierAction(item, 0);
        // Running pending transactions commits the dialog fragment so it can be looked up by tag
        // straight away.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialogOf(activity);
    }

    private static void type(View dialog, int wrapper, String text) {
        ((TextInputLayout) dialog.findViewById(wrapper)).getEditText().setText(text);
    }

    /**
     * Each login step is a form inside the one dialog, and only the visible form counts as the
     * current step.
     */
    private static boolean shown(View dialog, int form) {
        return dialog.findViewById(form).getVisibility() == View.VISIBLE;
    }

    /**
     * Name and phone forms: the name; India picked in the country list; the number the user picks
     * in Google's phone-number hint picker (the device answers the picker the form opened); the
     * server sends the SMS.
     */
    private View askForCode(FragmentActivity host, LoginDialogFragment login, String name) {
        // The dialog must open on the name form; confirming the name moves it to the phone form.
        View dialog = login.getView();
        assertTrue(shown(dialog, R.id.login_name_form));
        type(dialog, R.id.login_name_wrapper, name);
        dialog.findViewById(R.id.login_name_confirm).performClick();
        assertTrue(shown(dialog, R.id.login_phone_form));
        // Tapping the country picker opens a list dialog, and each item whose label starts with
        // India is clicked.
        dialog.findViewById(R.id.ccp).performClick();
        AlertDialog countries = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(countries).getItems();
        for (int i = 0; i < items.length; i++) if (items[i].toString().startsWith("India")) shadowOf(countries).clickOnItem(i);
        // Choosing the country makes the host start the phone-number hint picker for a result,
        // which is answered here with a credential holding the full international number.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.credentials.PICKER", picker.getAction());
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+91" + PHONE).build()));
        // The field must show the number without its +91 prefix.
        assertEquals(PHONE, ((TextInputLayout) dialog.findViewById(R.id.login_phone_wrapper)).getEditText().getText().toString());
        dialog.findViewById(R.id.login_phone_confirm).performClick();
        // Settling lets the SMS request reach the server before the verify form is expected.
        run.settle();
        assertTrue(shown(dialog, R.id.login_verify_form));
        return dialog;
    }

    /** The SMS retriever's broadcast, as Play services sends it to the app. */
    private static void smsRetrieved(int status, String message) {
        // A null message leaves the message extra out, as the failure broadcasts in these tests
        // carry only a status.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(status));
        if (message != null) sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        AppRun.waitFor(() -> true);
    }

    /** The VerifyService intent the app started since the last call, or null. */
    private static Intent startedVerifyService() {
        // Drains the started-service queue, dropping any other service it passes, and stops at the
        // first VerifyService; each call consumes what it reads, so it also clears older starts
        // before a later check.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(VerifyService.class.getName())) return i;
        return null;
    }

    /** Runs the VerifyService the app started, as the system does, and waits for its reply. */
    static void runVerifyService(AppRun run) {
        Intent started = startedVerifyService();
        assertNotNull("VerifyService not started", started);
        // Builds the service from the started intent and handles it at once on the test thread,
        // then settles so any work it queued finishes.
        Robolectric.buildIntentService(VerifyService.class, started).create().handleIntent();
        run.settle();
    }

    private static LoginDialogFragment dialogOf(FragmentActivity activity) {
        // The dialog is registered under its class's simple name; null here means it has been
        // dismissed.
        return (LoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getSimpleName());
    }

    @Test
    public void firstRunReportsTheInstall() {
        String device = "5f3a9c2e7b1d4e60"; // the device's ANDROID_ID, which Robolectric leaves unset
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // Setting up the public screen is a first run, which must send the install report under
        // the device id set above.
        Robolectric.buildActivity(PublicActivity.class).setup();
        run.settle();
        assertNotNull(run.server.download(device));
        assertTrue(prefs.isNewDownload());
    }

    @Test
    public void newPhoneIsVerifiedFromTheSmsAndTheSessionHoldsWhatTheServerGave() throws Exception {
        // The controller is kept so the screen can be paused and resumed later to redraw its
        // drawer.
        ActivityController<BuyProductsActivityNew> controller = Robolectric.buildActivity(BuyProductsActivityNew.class).setup();
        BuyProductsActivityNew home = controller.get();
        askForCode(home, openFromDrawer(home, R.id.menu_settings), "Asha Builder");

        // The broadcast carries the exact message the server sent to this number, so the app must
        // find the code inside it.
        smsRetrieved(CommonStatusCodes.SUCCESS, run.server.smsMessageFor("+91" + PHONE));
        runVerifyService(run);

        assertTrue(prefs.isVerified());
        String user = run.post("/get_user_profile", "", prefs.getApiKey());
        // The server's profile must match the saved user id and hold the number as 91 followed by
        // the ten digits, with no plus.
        assertTrue(user, user.contains("\"user_id\":\"" + prefs.getUserId() + "\"") && user.contains("\"phone\":\"91" + PHONE + "\""));
        assertNull(dialogOf(home));
        // Pausing and resuming makes the screen reload the drawer header, which must now show the
        // name given at login.
        controller.pause().resume();
        run.settle();
        NavigationView drawer = home.findViewById(R.id.vNavigation);
        assertEquals("Asha Builder", ((TextView) drawer.getHeaderView(0).findViewById(R.id.profileName)).getText().toString());
    }

    @Test
    public void nameOfFiveCharactersOrFewerIsRefused() {
        View dialog = openFromDrawer(Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get(), R.id.menu_settings).getView();
        // With the surrounding spaces trimmed, the name has five characters, and five or fewer is
        // refused.
        type(dialog, R.id.login_name_wrapper, " Ann L ");
        dialog.findViewById(R.id.login_name_confirm).performClick();
        assertEquals("Please enter Full Name", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dialog, R.id.login_name_form));
        assertFalse(shown(dialog, R.id.login_phone_form));
    }

    @Test
    public void wrongTypedCodeIsRefusedAndTheRightOneIsTakenAfterIt() {
        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        View dialog = askForCode(home, openFromDrawer(home, R.id.menu_settings), "Asha Builder");
        String code = run.server.smsCodeFor("+91" + PHONE);

        // The typed code always differs from the real one: if the real code is 000000 the guess is
        // 111111, otherwise it is 000000.
        type(dialog, R.id.login_otp_wrapper, code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.login_phone_verify).performClick();
        runVerifyService(run);
        // A wrong code gives the toast, leaves the session unverified and keeps the dialog open
        // for another try.
        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isVerified());
        assertNotNull(dialogOf(home));

        // The same dialog then accepts the right code, which verifies the session and dismisses
        // the dialog.
        type(dialog, R.id.login_otp_wrapper, code);
        dialog.findViewById(R.id.login_phone_verify).performClick();
        runVerifyService(run);
        assertTrue(prefs.isVerified());
        assertNull(dialogOf(home));
    }

    @Test
    public void smsRetrieverFailuresLeaveTheCodeToBeTyped() {
        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        View dialog = askForCode(home, openFromDrawer(home, R.id.menu_settings), "Asha Builder");
        // Discards the service starts made so far, so the loop sees only what each failure
        // broadcast starts.
        startedVerifyService();
        int[] failures = {CommonStatusCodes.TIMEOUT, CommonStatusCodes.API_NOT_CONNECTED, CommonStatusCodes.NETWORK_ERROR, CommonStatusCodes.ERROR};
        for (int status : failures) {
            smsRetrieved(status, null);
            // None of these statuses may start verification, and the verify form stays up so the
            // code can be typed.
            assertNull("status " + status, startedVerifyService());
            assertTrue(shown(dialog, R.id.login_verify_form));
        }
        String code = run.server.smsCodeFor("+91" + PHONE);
        smsRetrieved(CommonStatusCodes.SUCCESS, run.server.smsMessageFor("+91" + PHONE));
        // A successful broadcast fills the code field and starts VerifyService with the code as
        // its otp extra.
        assertEquals(code, ((TextInputLayout) dialog.findViewById(R.id.login_otp_wrapper)).getEditText().getText().toString());
        assertEquals(code, startedVerifyService().getStringExtra("otp"));
    }

    /**
     * A user who logged in with the dialog (not plugged to a friend yet) opens Settings and then its
     * drawer's Network item, which needs a friend: the login dialog opens on the friend step.
     */
    private View friendStep() {
        // A full login comes first, since the friend step is only reached once the user is
        // verified.
        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        askForCode(home, openFromDrawer(home, R.id.menu_settings), "Asha Builder");
        smsRetrieved(CommonStatusCodes.SUCCESS, run.server.smsMessageFor("+91" + PHONE));
        runVerifyService(run);
        // Once verified, the same drawer item opens SettingsActivity instead of the dialog.
        openFromDrawer(home, R.id.menu_settings);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The screen is kept in the field so tests can check its dialog afterwards.
        screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        run.settle();
        // Opening Network from Settings shows the dialog at the friend form.
        View dialog = openFromDrawer(screen, R.id.menu_network).getView();
        assertTrue(shown(dialog, R.id.login_friends_form));
        run.settle();
        return dialog;
    }

    @Test
    public void friendStepPlugsTheUserToAFriendButNotToTheirOwnNumber() throws Exception {
        View dialog = friendStep();
        // Searching for the user's own number is refused with a toast and shows no profile.
        type(dialog, R.id.login_friends_wrapper, PHONE);
        dialog.findViewById(R.id.login_friends_search).performClick();
        run.settle();
        assertEquals("Cannot user your own number", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(dialog, R.id.login_profile_form));

        // Another registered number shows that user's profile, and confirming it plugs the
        // account.
        type(dialog, R.id.login_friends_wrapper, "9800000001");
        dialog.findViewById(R.id.login_friends_search).performClick();
        run.settle();
        assertTrue(shown(dialog, R.id.login_profile_form));
        assertEquals("Ravi Kumar", ((TextView) dialog.findViewById(R.id.login_profile_name)).getText().toString());
        dialog.findViewById(R.id.login_friends_confirm).performClick();
        run.settle();
        assertTrue(prefs.isPlugged());
        assertNull(dialogOf(screen));
        // The server must record the chosen friend as this user's parent_id.
        assertEquals(prefs.getFriendUserId(), run.server.userField(prefs.getUserId(), "parent_id"));
    }

    @Test
    public void friendStepOffersTheUserWhoSharedTheAppWithThem() throws Exception {
        // Ravi, on his phone, shared the app with this number.
        run.post("/request_sms", "phone=%2B919800000001&name=Ravi+Kumar");
        // The sharing account signs up straight against the server, with an SMS request and then
        // the code the server sent; the reply holds that user's key.
        String ravi = new JSONObject(run.post("/verify_otp", "otp=" + run.server.smsCodeFor("+919800000001"))).getJSONObject("user").getString("api_key");
        // The share list names this test's phone with its 91 prefix.
        run.post("/post_share_list", "share_list=[91" + PHONE + "]", ravi);

        View dialog = friendStep();
        // With that share on record, the friend step opens with the sharer's profile already
        // shown, without any search.
        assertTrue(shown(dialog, R.id.login_profile_form));
        assertEquals("Ravi Kumar", ((TextView) dialog.findViewById(R.id.login_profile_name)).getText().toString());
    }
}
