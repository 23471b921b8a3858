/*
 * Runs the feed, post, comment, like, profile, explore and search screens under Robolectric
 * against the rule's server. Users sign in in turn; posts, comments and likes are made directly
 * with run.post under each user's stored key. The screens are then built and checked through their
 * rows, counters, toasts and started intents, and the server is queried again to confirm each
 * change. Delayed behaviour such as the update check, double tap and timed advance is driven by
 * idling the main looper for the given number of seconds. The media picker reads its items from
 * the static lists of DeviceMedia.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import info.zalnozo.materials.activity.CommentsActivity;
import info.zalnozo.materials.activity.ExploreActivityNew;
import info.zalnozo.materials.activity.ForceUpdateActivity;
import info.zalnozo.materials.activity.FullscreenActivity;
import info.zalnozo.materials.activity.ListLikeActivity;
import info.zalnozo.materials.activity.ListSeenActivity;
import info.zalnozo.materials.activity.PublicActivity;
import info.zalnozo.materials.activity.PublishActivity;
import info.zalnozo.materials.activity.SearchActivity;
import info.zalnozo.materials.activity.SplashScreenActivity;
import info.zalnozo.materials.activity.UserProfileClick;
import info.zalnozo.materials.activity.UserProfileSmallActivity;
import info.zalnozo.materials.fragment.CategVideoFragment;
import info.zalnozo.materials.fragment.CategVideoSearchFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;
import info.zalnozo.materials.utils.MyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check, public feed, posts, comments, likes, viewer, user feeds, explore, search. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh rule and server.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * Reads the app's stored settings at call time; tests use it for the current user's id and key
     * and to change stored state directly.
     */
    private AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /** The public feed as the drawer opens it; its first page and the update check it starts are answered. */
    private PublicActivity feed() {
        PublicActivity feed = Robolectric.buildActivity(PublicActivity.class).setup().get();
        run.settle();
        // Idling the main looper for three seconds runs work the screen has delayed, and the
        // second settle lets any requests that work sent be answered too.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        run.settle();
        return feed;
    }

    /** Signs a user in and returns the API key the server gave (the session is replaced). */
    private String user(String name, String phone) throws Exception {
        run.signIn(name, phone, "both");
        return prefs().getApiKey();
    }

    /** A post made by another device of the user with this key; returns its id. */
    private String publish(String key, String type, String description) throws Exception {
        // Only spaces are encoded, as "+", so a description must not hold "&", "=" or "%". For
        // example "Cement offer" becomes "Cement+offer". The media URL points into the rule
        // server's media-uploads path, and the ratio is fixed at 1.5.
        String form = "type=" + type + "&image=" + run.server.address() + "/media-uploads/p.mp4&ratio=1.5&description=" + description.replace(" ", "+");
        // The post is made with the key passed in, not the session, so a test can post for a user
        // who is no longer signed in.
        return new JSONObject(run.post("/publish_post", form, key)).getString("post_id");
    }

    /** A user's profile as an avatar tap opens it (UserProfileSmallActivity), its feed and grid loaded. */
    private Activity profile(String userId) {
        // The name extra is left empty; the screen is opened by user id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserProfileSmallActivity.class).putExtra("user_id", userId).putExtra("name", "");
        Activity profile = Robolectric.buildActivity(UserProfileSmallActivity.class, open).setup().get();
        run.settle();
        RecyclerView rows = profile.findViewById(R.id.rvFeed);
        // Returns once the feed has at least one attached row.
        AppRun.waitFor(() -> rows.getChildCount() > 0);
        return profile;
    }

    /** The text a row's counter shows. */
    private static String counter(View row, int id) {
        // Counters are TextSwitchers; the shown text is the current child, for example "1
        // comments".
        return ((TextView) ((TextSwitcher) row.findViewById(id)).getCurrentView()).getText().toString();
    }

    /** The screen the last tap started, run as the system would start it. */
    private <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent that was started, so its extras reach it just
        // as the tap set them.
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        run.settle();
        return opened;
    }

    /** The create button: the user picks the one video on the device in the media picker. */
    private static void pickVideo(PublicActivity feed) throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Clearing both lists leaves exactly one item on the device, a video. DeviceMedia lists it
        // with id 1001 and type video/mp4.
        DeviceMedia.videos.clear();
        DeviceMedia.photos.clear();
        DeviceMedia.videos.add(video);
        // Registers DeviceMedia under the "media" authority so the picker's queries reach it.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        feed.findViewById(R.id.btnCreate).performClick();
        // One idle second runs the delayed start of the picker.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent pick = shadowOf(feed).getNextStartedActivityForResult().intent;
        // The picker launch is also recorded as a plain started activity. Popping it here means
        // the caller's next getNextStartedActivity returns the screen that follows the picker.
        shadowOf(feed).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(com.zhihu.matisse.ui.MatisseActivity.class, pick).setup().get();
        // In the picker's layout, the first child is the grid, where position 0 is picked. The
        // second child's second view is clicked to finish the choice.
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(0)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        // The picker's result goes back to the feed with RESULT_OK, as the system would deliver
        // it.
        shadowOf(feed).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rvFeed);
    }

    @Test
    public void updateCheckStoresTheServersSettingsAndForcedUpdateSendsTheNextLaunchToTheWall() {
        // These server settings are set before the feed opens, so the update check it starts gets
        // them.
        run.server.androidVersion = 4;
        run.server.forceUpdate = true;
        run.server.serverVersion = 2;
        run.server.serverIp = "http://127.0.0.1:1";
        run.server.accessKey = "AKIA-NEW";
        run.server.secretKey = "secret-new";
        run.server.adVersion = 1;
        run.server.adLink = run.server.address() + "/media-uploads/ad.jpg";
        feed();
        AppPreferences prefs = prefs();
        assertTrue(prefs.isUpdateAvailable());
        assertTrue(prefs.isForceUpdate());
        assertEquals("http://127.0.0.1:1", prefs.getServerIp());
        assertEquals(2, prefs.getServerVersion());
        // After the check, the stored upload endpoint is the rule server and the bucket is
        // "media-uploads".
        assertEquals(run.server.address(), prefs.getAwsEndpoint());
        assertEquals("media-uploads", prefs.getBucketName());
        // The keys are stored encrypted; decrypting them with their passphrases must give back the
        // values the server sent.
        assertEquals("AKIA-NEW", CryptoHelper.decrypt(prefs.getAccessKey(), "ACCESS_KEY_PASSPHRASE_PLACEHOLDER"));
        assertEquals("secret-new", CryptoHelper.decrypt(prefs.getSecretKey(), "SECRET_KEY_PASSPHRASE_PLACEHOLDER"));
        assertTrue(prefs.isAdUpdateAvailable());

        // The next feed shows the ad once.
        Robolectric.buildActivity(PublicActivity.class).setup();
        // The next feed shows the ad dialog and then clears the flag, so the ad appears only once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ad_image) != null);
        assertFalse(prefs.isAdUpdateAvailable());

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Two idle seconds let the splash screen finish its wait; the stored forced-update flag
        // then sends it to ForceUpdateActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ForceUpdateActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postPublishedFromThePickedVideoAppearsInThePublicFeed() throws Exception {
        run.signIn("Asha Builder", "9811111111", "both");
        PublicActivity feed = feed();
        pickVideo(feed);

        // The picked video leads to the publish screen, which pickVideo left as the next started
        // activity.
        Intent publish = shadowOf(feed).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        run.settle();
        ((EditText) screen.findViewById(R.id.etDescription)).setText("New tiles at the depot");
        screen.findViewById(R.id.btnPublish).performClick();
        // Publishing starts the upload as a service; its intent is taken from the application.
        Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The transfer service is built with that intent and its command is run here, so the
        // upload happens inside the test; the publish screen then finishes.
        Robolectric.buildService(com.amazonaws.mobileconnectors.s3.transferutility.TransferService.class, transfer).create().startCommand(0, 1);
        AppRun.waitFor(screen::isFinishing);

        RecyclerView rows = rows(feed());
        AppRun.waitFor(() -> rows.getChildCount() > 0);
        // Feed rows show the author and description as "name: description".
        assertTrue(AppRun.texts(rows.getChildAt(0)), AppRun.texts(rows.getChildAt(0)).contains("Asha Builder: New tiles at the depot"));
    }

    @Test
    public void visitorGetsThePopularPostsAndMustLogInToOpenAProfileOrPost() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        String cement = publish(dev, "image", "Cement offer");
        String asha = user("Asha Builder", "9811111111");
        publish(asha, "image", "Tiles sale");
        // The other user likes the post. The liked post is listed first even though the other post
        // was published later, as the assertion below shows.
        run.post("/add_like", "post_id=" + cement, asha);
        // The user becomes unverified, so the feed treats them as a visitor.
        prefs().setVerified(false);

        PublicActivity feed = feed();
        RecyclerView rows = rows(feed);
        AppRun.waitFor(() -> rows.getChildCount() > 0);
        assertTrue(AppRun.texts(rows.getChildAt(0)), AppRun.texts(rows.getChildAt(0)).contains("Dev Mason: Cement offer"));
        rows.getChildAt(0).findViewById(R.id.profilePic).performClick();
        assertEquals("Login to view profile", ShadowToast.getTextOfLatestToast());
        // A visitor's tap starts no screen and only shows the toast.
        assertNull(shadowOf(feed).getNextStartedActivity());
        pickVideo(feed);
        assertEquals("Login to post", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feed).getNextStartedActivity());
    }

    @Test
    public void doubleTapLikesFollowAndReportReachTheServerAndTheHintsMoveOn() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        String post = publish(dev, "video", "Cement offer");
        String asha = user("Asha Builder", "9811111111");
        PublicActivity feed = feed();
        RecyclerView rows = rows(feed);
        AppRun.waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.double_tap).getVisibility());

        // The taps go to the player's video surface, where the double tap is detected.
        View surface = ((PlayerView) row.findViewById(R.id.player_view)).getVideoSurfaceView();
        surface.performClick();
        surface.performClick();
        // Two clicks, then one idle second, count as a double tap and like the post. The first
        // hint then hides and the next hint shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        run.settle();
        assertTrue(run.post("/get_like_list", "post_id=" + post, asha).contains("Asha Builder"));
        assertEquals(View.GONE, feed.findViewById(R.id.double_tap).getVisibility());
        assertEquals(View.VISIBLE, feed.findViewById(R.id.swipe_more).getVisibility());

        // Tapping plus follows the author; the following list on the server then names them.
        row.findViewById(R.id.plus).performClick();
        run.settle();
        assertTrue(run.post("/get_following_list", "page=1", asha).contains("Dev Mason"));

        row.findViewById(R.id.btnMore).performClick();
        // The menu's views belong to the window's decor view, so the report button is found there
        // and not in the row.
        feed.getWindow().getDecorView().findViewById(R.id.btnReport).performClick();
        run.settle();
        assertEquals("Post Reported", ShadowToast.getTextOfLatestToast());
        // A reported post leaves the reporter's public feed.
        assertFalse(run.post("/get_everyone_posts", "page=1", asha).contains("Cement offer"));
    }

    @Test
    public void seekBarAutoAdvancesTheFeed() throws Exception {
        String asha = user("Asha Builder", "9811111111");
        publish(asha, "image", "First");
        publish(asha, "image", "Second");
        publish(asha, "image", "Third");
        PublicActivity feed = feed();
        RecyclerView rows = rows(feed);
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        SeekBar seek = feed.findViewById(R.id.seekBar1);
        // The touch lands at the bar's left end (x = 1) and its vertical middle.
        float middle = seek.getHeight() / 2f;
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, middle, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, middle, 0));
        assertEquals("SKIP VIDEO AFTER 15 sec", ShadowToast.getTextOfLatestToast());
        // Sixteen idle seconds, just past the 15 seconds the toast names, move the feed one post
        // on.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(1, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void pagingStopsAtAnEmptyPageAndARefusedReplyShowsTheEmptyView() throws Exception {
        String asha = user("Asha Builder", "9811111111");
        for (int i = 0; i < 11; i++) publish(asha, "image", "Post " + i);
        List<String> pages = new ArrayList<>();
        // Stores the body of every queued request for a feed page, so the test can count how many
        // pages were asked for.
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith("/get_everyone_posts")) {
                try {
                    pages.add(new String(request.getBody()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        PublicActivity feed = feed();
        RecyclerView rows = rows(feed);
        // Brings positions 1 to 10 into view one at a time, idling and settling after each, so
        // every page the scrolling asks for is loaded.
        for (int i = 1; i < 11; i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            run.settle();
        }
        assertEquals(11, rows.getAdapter().getItemCount());
        // pages.toString() is the failure message, so a wrong count prints each request body sent.
        // All 11 posts load with exactly three requests.
        assertEquals(pages.toString(), 3, pages.size());
        assertEquals(View.GONE, feed.findViewById(R.id.empty).getVisibility());

        // The stored key is swapped for "refused", so the next feed's requests go out with a key
        // that sign-in did not give; that feed ends with no rows and shows the empty view.
        prefs().setApiKey("refused");
        PublicActivity refused = feed();
        assertEquals(0, rows(refused).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void commentAddedIsListedAndCountedOnThePost() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        // This user's id is stored before the next sign-in replaces the session; their profile is
        // opened by it later.
        String devId = prefs().getUserId();
        String post = publish(dev, "image", "Cement offer");
        run.post("/add_comment", "post_id=" + post + "&comment=Fresh+stock", dev);
        user("Asha Builder", "9811111111");
        Activity profile = profile(devId);
        View row = ((RecyclerView) profile.findViewById(R.id.rvFeed)).getChildAt(0);
        assertEquals("1 comments", counter(row, R.id.tsCommentCounter));

        // Tapping the comment counter opens the comments screen for that post.
        row.findViewById(R.id.tsCommentCounter).performClick();
        CommentsActivity comments = opened(profile, CommentsActivity.class);
        RecyclerView list = comments.findViewById(R.id.rvComments);
        AppRun.waitFor(() -> list.getChildCount() == 1);
        ((EditText) comments.findViewById(R.id.etComment)).setText("Is it 53 grade?");
        comments.findViewById(R.id.btnSendComment).performClick();
        run.settle();
        AppRun.waitFor(() -> list.getChildCount() == 2);
        // Comments are listed oldest first: the author's comment, then the new one.
        assertEquals("Dev Mason | Fresh stock", AppRun.texts(list.getChildAt(0)));
        assertEquals("Asha Builder | Is it 53 grade?", AppRun.texts(list.getChildAt(1)));
        // The input field is emptied once the comment is sent.
        assertEquals("", ((EditText) comments.findViewById(R.id.etComment)).getText().toString());

        // A new profile reloads the post from the server, so the count of 2 comes from the server.
        View again = ((RecyclerView) profile(devId).findViewById(R.id.rvFeed)).getChildAt(0);
        assertEquals("2 comments", counter(again, R.id.tsCommentCounter));
    }

    @Test
    public void onlyOnesOwnCommentOffersDelete() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        String post = publish(dev, "image", "Cement offer");
        run.post("/add_comment", "post_id=" + post + "&comment=Fresh+stock", dev);
        String asha = user("Asha Builder", "9811111111");
        // "%3F" is a form-encoded "?".
        run.post("/add_comment", "post_id=" + post + "&comment=Is+it+53+grade%3F", asha);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("post_id", post);
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        RecyclerView list = comments.findViewById(R.id.rvComments);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        // The author's comment at row 0 hides the delete button; the signed-in user's own comment
        // at row 1 shows it.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.delete).getVisibility());

        list.getChildAt(1).findViewById(R.id.delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
        // Comments are read with no key, through the overload that takes only a path and a form.
        String left = run.post("/get_comments", "post_id=" + post + "&page=1");
        assertTrue(left, left.contains("Fresh stock"));
        assertFalse(left, left.contains("53 grade"));
    }

    @Test
    public void heartOnAPhotoPostCountsTheLikeAtOnce() throws Exception {
        String post = publish(user("Dev Mason", "9822222222"), "image", "Cement offer");
        String asha = user("Asha Builder", "9811111111");
        RecyclerView rows = rows(feed());
        AppRun.waitFor(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        row.findViewById(R.id.btnLike).performClick();
        run.settle();
        // A photo post's count changes at once on the screen, and the like also reaches the
        // server.
        assertEquals("1", ((TextView) row.findViewById(R.id.likes_count)).getText().toString());
        assertTrue(run.post("/get_like_list", "post_id=" + post, asha).contains("Asha Builder"));
    }

    @Test
    public void likesAndViewsOfAPostListWhoLikedAndSawIt() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        String devId = prefs().getUserId();
        String post = publish(dev, "image", "Cement offer");
        String asha = user("Asha Builder", "9811111111");
        run.post("/add_like", "post_id=" + post, asha);
        // The seen list is sent as "[id]", marking the post as seen by this user.
        run.post("/post_seen_list", "seen_list=[" + post + "]", asha);
        // The author signs in again to look at their own post's likes and views.
        user("Dev Mason", "9822222222");
        Activity profile = profile(devId);
        View row = ((RecyclerView) profile.findViewById(R.id.rvFeed)).getChildAt(0);
        assertEquals("1 likes", counter(row, R.id.tsLikesCounter));

        row.findViewById(R.id.tsLikesCounter).performClick();
        Activity likes = opened(profile, ListLikeActivity.class);
        // The likes screen uses the id rvComments for its list; so does the views screen below.
        RecyclerView likers = likes.findViewById(R.id.rvComments);
        AppRun.waitFor(() -> likers.getChildCount() == 1);
        assertEquals("Asha Builder", AppRun.texts(likers.getChildAt(0)));

        // The same row on the still-open profile opens the views screen next.
        row.findViewById(R.id.tsSeenCounter).performClick();
        Activity seen = opened(profile, ListSeenActivity.class);
        RecyclerView viewers = seen.findViewById(R.id.rvComments);
        AppRun.waitFor(() -> viewers.getChildCount() == 1);
        assertEquals("Asha Builder", AppRun.texts(viewers.getChildAt(0)));
    }

    @Test
    public void userFeedMenuReportsAnothersPostAndDeletesOnlyOnesOwn() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        String devId = prefs().getUserId();
        publish(dev, "image", "Cement offer");
        String asha = user("Asha Builder", "9811111111");
        String ashaId = prefs().getUserId();
        publish(asha, "image", "Tiles sale");

        Activity other = profile(devId);
        ((RecyclerView) other.findViewById(R.id.rvFeed)).getChildAt(0).findViewById(R.id.btnMore).performClick();
        View menu = other.getWindow().getDecorView();
        // The menu on another user's post has no delete button.
        assertNull(menu.findViewById(R.id.btnDelete));
        menu.findViewById(R.id.btnReport).performClick();
        run.settle();
        assertEquals("Post Reported", ShadowToast.getTextOfLatestToast());
        assertFalse(run.post("/get_everyone_posts", "page=1", asha).contains("Cement offer"));

        Activity own = profile(ashaId);
        RecyclerView rows = own.findViewById(R.id.rvFeed);
        rows.getChildAt(0).findViewById(R.id.btnMore).performClick();
        // The user's own profile holds only their own post, so deleting it leaves the list empty.
        own.getWindow().getDecorView().findViewById(R.id.btnDelete).performClick();
        run.settle();
        AppRun.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertFalse(run.post("/get_everyone_posts", "page=1", asha).contains("Tiles sale"));
    }

    @Test
    public void fullscreenViewerFromTheGridLikesReportsAndDeletesOnlyOnesOwnPost() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        String devId = prefs().getUserId();
        String post = publish(dev, "video", "Cement offer");
        String asha = user("Asha Builder", "9811111111");
        String ashaId = prefs().getUserId();
        publish(asha, "video", "Tiles sale");

        FullscreenActivity viewer = fromGrid(devId);
        viewer.findViewById(R.id.btnLike).performClick();
        run.settle();
        assertTrue(run.post("/get_like_list", "post_id=" + post, asha).contains("Asha Builder"));
        viewer.findViewById(R.id.btnMore).performClick();
        View menu = viewer.getWindow().getDecorView();
        assertNull(menu.findViewById(R.id.btnDelete));
        menu.findViewById(R.id.btnReport).performClick();
        run.settle();
        // This viewer's toast is in capitals, unlike the feed's "Post Reported".
        assertEquals("POST REPORTED", ShadowToast.getTextOfLatestToast());
        assertFalse(run.post("/get_everyone_posts", "page=1", asha).contains("Cement offer"));

        FullscreenActivity mine = fromGrid(ashaId);
        mine.findViewById(R.id.btnMore).performClick();
        mine.getWindow().getDecorView().findViewById(R.id.btnDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
        assertFalse(run.post("/get_everyone_posts", "page=1", asha).contains("Tiles sale"));
    }

    @Test
    public void fullscreenViewerCountsAPostOnceAndPlaysAgainOnReturn() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        String devId = prefs().getUserId();
        String post = publish(dev, "video", "Cement offer");
        user("Asha Builder", "9811111111");

        FullscreenActivity viewer = fromGrid(devId);
        // A second viewer is built from the same intent, as if the post were opened again.
        ActivityController<FullscreenActivity> again = Robolectric.buildActivity(FullscreenActivity.class, viewer.getIntent()).setup();
        // The stored seen list holds the post once, even though two viewers showed it.
        assertEquals(java.util.Collections.singletonList(post), prefs().getSeenList());
        PlayerView view = again.get().findViewById(R.id.player_view);
        Object shown = view.getPlayer();
        // Going away and coming back through pause, stop, restart, start and resume must give the
        // view a new player, not the one it had before.
        again.pause().stop().restart().start().resume();
        assertNotNull(view.getPlayer());
        assertNotSame(shown, view.getPlayer());
    }

    /** The viewer as a tap on the first tile of a user's grid opens it. */
    private FullscreenActivity fromGrid(String userId) {
        Activity profile = profile(userId);
        // The profile's grid has the id recycler_view; its first tile is tapped.
        RecyclerView grid = profile.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        return opened(profile, FullscreenActivity.class);
    }

    @Test
    public void explorePrivacyButtonSwitchesTheAccountBetweenPublicAndPrivate() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        publish(dev, "image", "Cement offer");
        String asha = user("Asha Builder", "9811111111");
        String ashaId = prefs().getUserId();
        publish(asha, "image", "Tiles sale");
        ExploreActivityNew explore = Robolectric.buildActivity(ExploreActivityNew.class).setup().get();
        run.settle();
        // Explore lists one entry in recycler_view and both posts in rvFeed.
        assertEquals(1, ((RecyclerView) explore.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) explore.findViewById(R.id.rvFeed)).getAdapter().getItemCount());

        Button privacy = explore.findViewById(R.id.btnPrivate);
        privacy.performClick();
        run.settle();
        // Each click toggles privacy; the button names the state the account is in. After the
        // first click it is public and the other user sees the post.
        assertEquals("public", privacy.getText().toString());
        assertTrue(run.post("/get_everyone_posts", "page=1", dev).contains("Tiles sale"));
        privacy.performClick();
        run.settle();
        assertEquals("private", privacy.getText().toString());
        assertFalse(run.post("/get_everyone_posts", "page=1", dev).contains("Tiles sale"));
        // A private account's posts leave the public feed, and a request for them returns "This
        // account is private".
        assertTrue(run.post("/get_user_posts_others", "user_id=" + ashaId, dev).contains("This account is private"));
    }

    @Test
    public void searchShowsACategoryTabPerServerCategoryAndFindsPostsByKeyword() throws Exception {
        String dev = user("Dev Mason", "9822222222");
        // The posts carry category ids 1 and 3.
        run.post("/publish_post", "type=image&image=x.jpg&ratio=1&cat_id=1&description=Cement+offer", dev);
        run.post("/publish_post", "type=image&image=y.jpg&ratio=1&cat_id=3&description=Drill+sale", dev);
        user("Asha Builder", "9811111111");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("user_id", prefs().getUserId());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        run.settle();
        TabLayout tabs = search.findViewById(R.id.tabs);
        AppRun.waitFor(() -> tabs.getTabCount() == 4);
        // One tab per server category follows the fixed Explore tab, giving four tabs in all.
        assertEquals("Explore | Construction | Tools | Interiors", AppRun.texts(tabs));
        run.settle();
        // The first attached CategVideoFragment is the Construction tab, which holds only the post
        // with category 1.
        RecyclerView construction = tab(search, CategVideoFragment.class);
        AppRun.waitFor(() -> construction.getChildCount() == 1);
        assertTrue(AppRun.texts(construction.getChildAt(0)).contains("Dev Mason: Cement offer"));

        ((EditText) search.findViewById(R.id.textSearch)).setText("drill");
        search.findViewById(R.id.btnSearch).performClick();
        run.settle();
        RecyclerView found = tab(search, CategVideoSearchFragment.class);
        AppRun.waitFor(() -> found.getChildCount() == 1);
        assertTrue(AppRun.texts(found.getChildAt(0)).contains("Dev Mason: Drill sale"));
    }

    /**
     * Like the chat tests' tab helper, but it reads each fragment's rvFeed. It throws
     * AssertionError naming the type when no such fragment is attached.
     */
    private static RecyclerView tab(SearchActivity search, Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.rvFeed);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void legacyFeedSlidesOnItsOwnAtTheChosenSpeed() throws Exception {
        String asha = user("Asha Builder", "9811111111");
        publish(asha, "image", "First");
        publish(asha, "image", "Second");
        publish(asha, "image", "Third");
        UserProfileClick feed = Robolectric.buildActivity(UserProfileClick.class).setup().get();
        run.settle();
        RecyclerView rows = feed.findViewById(R.id.rvFeed);
        assertEquals(3, rows.getAdapter().getItemCount());
        View seek = feed.findViewById(R.id.seekBar1);
        // The touch lands at the bar's left end.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 0, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 0, 0));
        LinearLayoutManager layout = (LinearLayoutManager) rows.getLayoutManager();
        // The looper idle times add up: after 2 s the first post is still shown, after 4 s the
        // second, and after 8 s the third.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, layout.findFirstCompletelyVisibleItemPosition());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(2, layout.findFirstCompletelyVisibleItemPosition());
    }
}
