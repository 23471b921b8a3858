/*
 * Robolectric tests for another user's profile, one's own profile, and the people, following,
 * network and contacts screens, run against the AppRun stub server. Before each test the S3
 * preferences point at the stub server, so avatar uploads land where stored() can read them back.
 * Tests build relations by posting straight to the server, sign in again as the viewer, open a
 * screen, and read rows through row(), which lays the list out so that its rows exist. tab()
 * reaches a pager fragment's view by its class, and idOf() finds users through the server's people
 * search.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import info.zalnozo.materials.activity.ContactsActivity;
import info.zalnozo.materials.activity.FollowingActivity;
import info.zalnozo.materials.activity.FriendsChatActivity;
import info.zalnozo.materials.activity.NetworkActivity;
import info.zalnozo.materials.activity.PeopleActivity;
import info.zalnozo.materials.activity.UserProfileActivity;
import info.zalnozo.materials.activity.UserProfileSmallActivity;
import info.zalnozo.materials.fragment.GridLayoutFragment;
import info.zalnozo.materials.fragment.UserFeedFragment;
import info.zalnozo.materials.utils.AppPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** People: another's profile, one's own, people, following, network, contacts. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    /**
     * JUnit builds one rule per test method. Sign-in, direct posts and settle() all go through it.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * Preferences are read when this is called, so the key returned is always that of the most
     * recent signIn.
     */
    private static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /** The id of the seeded user the word finds. */
    private String idOf(String word) throws Exception {
        // The first match is taken, so the word should single out one seeded user. An empty users
        // array makes getJSONObject(0) throw.
        JSONArray users = new JSONObject(run.post("/get_all_people", "keyword=" + word)).getJSONArray("users");
        return users.getJSONObject(0).getString("user_id");
    }

    /** The S3 settings /check_update stores at the app's start: the stub server's own S3. */
    @Before
    public void s3Settings() {
        // These are set before any screen opens, because the avatar upload takes its endpoint,
        // bucket and pool from preferences.
        prefs().setAwsEndpoint(run.server.address());
        prefs().setBucketName(run.server.bucketName);
        prefs().setPoolId(run.server.poolId);
    }

    /**
     * Builds the screen's intent with any extras, runs it to resumed, then settles so that its
     * first requests have answered.
     */
    private <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        run.settle();
        return activity;
    }

    /** Lays the list out on a phone-sized screen, as the device draws it, and gives the row at the position. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout make the list bind the rows that fit. Without
        // this step, or for a position that is not bound, findViewHolderForAdapterPosition returns
        // null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View tab(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> tab) {
        // Only fragments that are attached now are searched. The first instance of the class wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView();
        // When no fragment of the class is attached, the test fails with the class name instead of
        // receiving null.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** A user publishes a photo post, as PublishActivity sends it. */
    private void publishAs(String name, String phone, String description) throws Exception {
        run.signIn(name, phone, null);
        // The description must already be form-encoded. The caller stays signed in as this user
        // afterwards.
        run.post("/publish_post", "description=" + description + "&image=http://x/a.jpg&type=image&ratio=1", prefs().getApiKey());
    }

    /**
     * The user taps the avatar and the image selector hands back a photo of the device; the screen
     * then uploads it through TransferUtility to the stub server's S3.
     */
    private void pickAvatar(Activity screen, View avatar) throws Exception {
        // A 120000-byte file whose size the upload checks later compare against.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[120000]);
        avatar.performClick();
        // The tap must start the selector for a result. If nothing was started, reading .intent
        // throws on null.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImagesSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getPath()));
        // The path is returned under the selector's results key, and the screen takes it as the
        // new avatar and starts the upload.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", picked));
    }

    /** The user's profile as the server now holds it. */
    private JSONObject serverProfile() throws Exception {
        // The body is empty, so the key alone picks the profile: that of the current signed-in
        // user.
        return new JSONObject(run.post("/get_user_profile", "", prefs().getApiKey())).getJSONObject("user");
    }

    /** The bytes the stub server's S3 holds at an uploaded file's URL. */
    private static byte[] stored(String url) throws Exception {
        // Reads the whole object at the URL. Until the upload lands, the read can throw, which
        // callers take as "not yet".
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void followedUserIsListedAndUnfollowingRemovesThem() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        // The follow is made on the server directly, so the screen is judged only on what it
        // loads.
        run.post("/put_follow", "follow_receiver_id=" + idOf("Ravi"), prefs().getApiKey());

        FollowingActivity following = open(FollowingActivity.class, null);
        RecyclerView list = following.findViewById(R.id.Rv);
        assertEquals(1, list.getAdapter().getItemCount());
        View ravi = row(list, 0);
        assertTrue(AppRun.texts(ravi).contains("Ravi Kumar | kumarcement"));
        // On a user who is already followed, the row's Follow button unfollows.
        ravi.findViewById(R.id.Follow).performClick();
        run.settle();

        // Reopening loads the list again from the server, so an empty count and the empty view
        // show that the unfollow was stored.
        following = open(FollowingActivity.class, null);
        assertEquals(0, ((RecyclerView) following.findViewById(R.id.Rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, following.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void anotherUsersProfileShowsTheirDetailsAndPostsInBothTabs() throws Exception {
        // The id is looked up before anyone is signed in.
        String ravi = idOf("Ravi");
        publishAs("Ravi Kumar", "9800000001", "Fresh+stock+of+cement");
        run.signIn("Asha Builder", "9811111111", null);

        UserProfileSmallActivity profile = open(UserProfileSmallActivity.class, new Intent().putExtra("user_id", ravi).putExtra("name", "Ravi Kumar"));
        String shown = AppRun.texts(profile.getWindow().getDecorView());
        // The full text is passed as the failure message. The header must begin with the name,
        // username and description.
        assertTrue(shown, shown.startsWith("Ravi Kumar | kumarcement | Cement and binders, wholesale and retail."));
        // Each tab has its own list, reached through its fragment. Both hold the single post.
        RecyclerView feed = tab(profile, UserFeedFragment.class).findViewById(R.id.rvFeed);
        RecyclerView grid = tab(profile, GridLayoutFragment.class).findViewById(R.id.recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, feed.getAdapter().getItemCount());
    }

    @Test
    public void ownProfileTogglesPrivacyAndChangesTheAvatar() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        // The username and description are set on the server first. The profile starts public.
        run.post("/update_profile", "username=ashab&description=Site+engineer", prefs().getApiKey());
        UserProfileActivity own = open(UserProfileActivity.class, null);
        assertTrue(AppRun.texts(own.getWindow().getDecorView()).contains("Asha Builder | @ashab | Site engineer | public"));

        // After the toggle has settled, the button label and the server's private flag of 1 must
        // both have changed.
        own.findViewById(R.id.btnPrivate).performClick();
        run.settle();
        assertEquals("private", ((TextView) own.findViewById(R.id.btnPrivate)).getText().toString());
        assertEquals(1, serverProfile().getInt("private"));

        pickAvatar(own, own.findViewById(R.id.ivUserProfilePhoto));
        // The upload finishes asynchronously, so the test polls until the preference holds an
        // image URL, then settles so the profile update completes.
        AppRun.waitFor(() -> !prefs().getProfileImage().isEmpty());
        run.settle();
        String image = serverProfile().getString("image");
        // The server and the preferences must hold the same URL.
        assertEquals(image, prefs().getProfileImage());
        // Polled, because the stored object can appear later than the URL. A failed read counts as
        // not yet, and the size must equal the 120000 bytes picked.
        AppRun.waitFor(() -> { try { return stored(image).length == 120000; } catch (Exception e) { return false; } });
    }

    @Test
    public void privateProfileAndAvatarChangeAreTheOwnersOnly() throws Exception {
        String ravi = idOf("Ravi");
        publishAs("Ravi Kumar", "9800000001", "Fresh+stock+of+cement");
        // Still signed in as the author after publishAs, so the profile made private is the
        // author's own.
        run.post("/post_private", "private=1", prefs().getApiKey());
        Intent raviProfile = new Intent().putExtra("user_id", ravi).putExtra("name", "Ravi Kumar");

        run.signIn("Asha Builder", "9811111111", null);
        UserProfileSmallActivity other = open(UserProfileSmallActivity.class, raviProfile);
        String shown = AppRun.texts(other.getWindow().getDecorView());
        // Seen by someone else, the private profile shows the name and the private note, with no
        // description and no posts.
        assertTrue(shown, shown.startsWith("Ravi Kumar | This Profile is Private | ") && !shown.contains("Cement"));
        assertEquals(0, ((RecyclerView) tab(other, UserFeedFragment.class).findViewById(R.id.rvFeed)).getAdapter().getItemCount());
        // Tapping someone else's avatar starts nothing.
        other.findViewById(R.id.ivUserProfilePhoto).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());

        run.signIn("Ravi Kumar", "9800000001", null);
        // The same intent, opened by the owner, shows everything despite the private flag and lets
        // the owner change the avatar.
        UserProfileSmallActivity own = open(UserProfileSmallActivity.class, raviProfile);
        assertTrue(AppRun.texts(own.getWindow().getDecorView()).startsWith("Ravi Kumar | kumarcement | Cement and binders"));
        assertEquals(1, ((RecyclerView) tab(own, UserFeedFragment.class).findViewById(R.id.rvFeed)).getAdapter().getItemCount());
        pickAvatar(own, own.findViewById(R.id.ivUserProfilePhoto));
        // Polled until the server holds an image for the owner.
        AppRun.waitFor(() -> { try { return !serverProfile().getString("image").isEmpty(); } catch (Exception e) { return false; } });
        String image = serverProfile().getString("image");
        // Uploads land under the stub S3's media-uploads path, which is where stored() reads them
        // back.
        assertTrue(image, image.startsWith(run.server.address() + "/media-uploads/"));
        AppRun.waitFor(() -> { try { return stored(image).length == 120000; } catch (Exception e) { return false; } });
    }

    @Test
    public void peopleDirectorySearchesAndOpensAProfileOrAChat() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        PeopleActivity people = open(PeopleActivity.class, new Intent().putExtra("place_id", "1"));
        RecyclerView list = people.findViewById(R.id.rvComments);
        assertTrue(AppRun.texts(row(list, 0)).contains("Ravi Kumar"));

        Toolbar toolbar = people.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_inbox).getActionView()).setQuery("sharma", true);
        run.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        View anita = row(list, 0);
        // Tapping the name opens the profile with the user's id under user_id. The inbox button
        // opens the chat with that same id under sender_id.
        anita.findViewById(R.id.tvComment).performClick();
        Intent profile = shadowOf(people).getNextStartedActivity();
        assertEquals(UserProfileSmallActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(idOf("Anita"), profile.getStringExtra("user_id"));
        anita.findViewById(R.id.inbox).performClick();
        Intent chat = shadowOf(people).getNextStartedActivity();
        assertEquals(FriendsChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(idOf("Anita"), chat.getStringExtra("sender_id"));
    }

    @Test
    public void profileNeedsALogin() throws Exception {
        // With no one signed in, tapping a profile starts no screen and shows a toast instead.
        PeopleActivity people = open(PeopleActivity.class, null);
        row(people.findViewById(R.id.rvComments), 0).findViewById(R.id.tvComment).performClick();
        assertNull(shadowOf(people).getNextStartedActivity());
        // The toast uses a custom view, so its text is read from that view's toastText.
        assertEquals("Login to view profile", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString());
    }

    @Test
    public void networkShowsTheParentAndOpensAPluggedFriendsProfile() throws Exception {
        // signIn returns the user's id, and each call also makes that user the current key holder.
        String bala = run.signIn("Bala Mason", "9822222222", null);
        String asha = run.signIn("Asha Builder", "9811111111", null);
        // The viewer is plugged under one user as parent, and another user is then plugged under
        // the viewer, giving one parent and one child.
        run.post("/set_friend_user_id", "friend_user_id=" + idOf("Ravi"), prefs().getApiKey());
        run.signIn("Bala Mason", "9822222222", null);
        run.post("/set_friend_user_id", "friend_user_id=" + asha, prefs().getApiKey());
        run.signIn("Asha Builder", "9811111111", null);

        NetworkActivity network = open(NetworkActivity.class, null);
        assertEquals("Ravi Kumar", ((TextView) network.findViewById(R.id.parentProfileName)).getText().toString());
        assertEquals("Asha Builder", ((TextView) network.findViewById(R.id.profileName)).getText().toString());
        RecyclerView children = network.findViewById(R.id.rvFeed);
        assertEquals(1, children.getAdapter().getItemCount());
        // Tapping the child's card opens that child's profile.
        row(children, 0).findViewById(R.id.card_view).performClick();
        Intent profile = shadowOf(network).getNextStartedActivity();
        assertEquals(UserProfileSmallActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bala, profile.getStringExtra("user_id"));
    }

    @Test
    public void contactsSearchNarrowsTheListAndOpensAChat() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        ContactsActivity contacts = open(ContactsActivity.class, null);
        RecyclerView list = contacts.findViewById(R.id.rvComments);
        // Three contacts at first. The search text applies only when the button is clicked.
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) contacts.findViewById(R.id.etSearch)).setText("mathew");
        contacts.findViewById(R.id.btnSearch).performClick();
        run.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.inbox).performClick();
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(FriendsChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(idOf("Joseph"), chat.getStringExtra("sender_id"));
    }
}
