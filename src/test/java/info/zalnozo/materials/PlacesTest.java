/*
 * Robolectric tests that drive the nearby feed, place groups and featured ads against the stub
 * server that the AppRun rule holds. Each test seeds posts by posting straight to the server as
 * one user, signs in again as the viewer, and then opens a screen through open(). The nearby
 * screens get their location by a fix injected into the screen's private LocationHelper, not from
 * a real provider. Rows are read through ProfilesTest.row, because a RecyclerView binds no rows
 * until it has been laid out.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.zalnozo.materials.activity.FeatureAdActivity;
import info.zalnozo.materials.activity.FeatureAdInsideActivity;
import info.zalnozo.materials.activity.GroupInsideActivity;
import info.zalnozo.materials.activity.MakeGroupActivity;
import info.zalnozo.materials.activity.NearbyActivity;
import info.zalnozo.materials.activity.PeopleActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.LocationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Places: nearby posts, place groups, featured ads. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    /**
     * JUnit builds one rule per test method. Sign-in, direct posts and settle() all go through it.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * Preferences are read when this is called, so publish() and the direct posts carry the key of
     * whoever signed in most recently.
     */
    private static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Null extras open the screen bare. Otherwise the extras are copied into an explicit intent
     * for the screen. setup() runs the lifecycle through resume, and settle() lets the screen's
     * first requests finish before the caller asserts.
     */
    private <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        run.settle();
        return activity;
    }

    /** The device's fused location provider reports a fix to the screen's LocationHelper. */
    private void deviceAt(NearbyActivity screen, double lat, double lng) throws Exception {
        // The helper is a private field of the screen, so it is reached by reflection. The fix
        // then takes the same onLocationChanged path that a provider report takes.
        java.lang.reflect.Field f = NearbyActivity.class.getDeclaredField("locationHelper");
        f.setAccessible(true);
        // The fix carries only latitude and longitude, with no accuracy or time set.
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        ((LocationHelper) f.get(screen)).onLocationChanged(fix);
        // Settling lets the feed request that the fix starts finish before the test reads the
        // list.
        run.settle();
    }

    /** The signed-in user publishes a photo post at a place, as PublishActivity sends it. */
    private void publish(String description, double lat, double lng) throws Exception {
        // The description is joined into the body without escaping, so callers pass it
        // form-encoded, with + for each space.
        run.post("/publish_post", "description=" + description + "&image=http://x/a.jpg&type=image&ratio=1&latitude=" + lat + "&longitude=" + lng, prefs().getApiKey());
    }

    @Test
    public void nearbyListsPostsAroundTheDevice() throws Exception {
        // The posts are made as one user; the viewer signs in afterwards, so the feed is seen by
        // someone else.
        run.signIn("Ravi Kumar", "9800000001", null);
        publish("Cement+at+the+station", 18.5300, 73.8750);
        // This post lies far from the fix used below, and the count of 2 checks that it is left
        // out.
        publish("Bricks+in+Kochi", 9.9816, 76.2755);
        // A video by an author with no profile photo (the server sends an empty picture).
        run.post("/publish_post", "description=Pouring&image=http://x/v.mp4&type=video&ratio=1&latitude=18.5400&longitude=73.8750", prefs().getApiKey());
        run.signIn("Asha Builder", "9811111111", null);

        NearbyActivity nearby = open(NearbyActivity.class, null);
        // The fix lies close to the first post and the video, so those two make up the feed.
        deviceAt(nearby, 18.5289, 73.8744);
        RecyclerView feed = nearby.findViewById(R.id.rvFeed);
        assertEquals(2, feed.getAdapter().getItemCount());
        // The video row has no space after the colon, unlike the photo row at 0, so both row
        // layouts are checked.
        assertTrue(AppRun.texts(ProfilesTest.row(feed, 1)).contains("kumarcement:Pouring"));
        View post = ProfilesTest.row(feed, 0);
        assertTrue(AppRun.texts(post).contains("kumarcement: Cement at the station"));
        // settle lets the like request and the row's refresh finish before the server and the row
        // are read.
        post.findViewById(R.id.btnLike).performClick();
        run.settle();
        // posts is read statically. Index 0 matches the row that was just liked.
        String postId = NearbyActivity.posts.get(0).getPostId();
        // The server's count confirms that the like was stored, not only drawn: one like, from the
        // viewer.
        assertEquals(1, new JSONObject(run.post("/get_like_list", "post_id=" + postId)).getInt("like_count"));
        assertTrue(AppRun.texts(ProfilesTest.row(feed, 0)).contains("1 like"));
    }

    /**
     * The first fix asks for radius 1; an empty answer there shows the empty view and asks no
     * further. When radius 1 brings fewer posts than fill the screen, the next radius is asked
     * at once and its posts are added below radius 1's.
     */
    @Test
    public void nearbyRangeWidensFromRadiusOneOnlyWhenItBroughtPosts() throws Exception {
        run.signIn("Ravi Kumar", "9800000001", null);
        // Eleven posts step north by 0.001 degrees each, from 18.5300 at i = 0 to 18.5400 at i =
        // 10, all near the later fix.
        for (int i = 0; i < 11; i++) publish("Stock+" + i, 18.5300 + i / 1000.0, 73.8750);
        run.signIn("Asha Builder", "9811111111", null);

        // The fix lies far from every post. Radius 1 answers empty, so the empty view shows and
        // currentRadius stays at 1.
        NearbyActivity nowhere = open(NearbyActivity.class, null);
        deviceAt(nowhere, 28.6139, 77.2090);
        assertEquals(View.VISIBLE, nowhere.findViewById(R.id.empty).getVisibility());
        assertEquals(1, NearbyActivity.currentRadius);

        // currentRadius is static and is checked again after this second screen.
        NearbyActivity pune = open(NearbyActivity.class, null);
        deviceAt(pune, 18.5289, 73.8744);
        RecyclerView feed = pune.findViewById(R.id.rvFeed);
        // Laying the list out lets the screen see that radius 1 did not fill it. The following
        // settle lets the radius 2 request finish.
        ProfilesTest.row(feed, 0);
        run.settle();
        assertEquals(2, NearbyActivity.currentRadius);
        // Both answers together show all eleven posts. The last-published post sits at position
        // 10, below the earlier ones.
        assertEquals(11, feed.getAdapter().getItemCount());
        assertEquals("Stock 10", NearbyActivity.posts.get(10).getCaption());
        assertEquals(View.GONE, pune.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void placeGroupMadeFromAPlaceShowsItsPosts() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        // The screen is opened with only a place id. The name it shows is expected to come from
        // looking up that id.
        MakeGroupActivity make = open(MakeGroupActivity.class, new Intent().putExtra("place_id", "ChIJ-pune-station"));
        assertEquals("PUNE RAILWAY STATION", ((TextView) make.findViewById(R.id.google_name)).getText().toString());
        ((EditText) make.findViewById(R.id.nickname)).setText("Pune Builders");
        ((EditText) make.findViewById(R.id.description)).setText("Sites around the station");
        // Create submits the form. The intent that starts the group screen is captured and used
        // again below to open that screen.
        make.findViewById(R.id.create).performClick();
        run.settle();
        Intent inside = shadowOf(make).getNextStartedActivity();
        assertEquals(GroupInsideActivity.class.getName(), inside.getComponent().getClassName());

        run.signIn("Ravi Kumar", "9800000001", null);
        // The post joins the group through the place_id taken from that intent, not through
        // coordinates.
        run.post("/publish_post", "place_id=" + inside.getStringExtra("place_id") + "&description=Cement+for+the+group&image=http://x/a.jpg&type=image&ratio=1", prefs().getApiKey());
        run.signIn("Asha Builder", "9811111111", null);

        // The captured intent opens the group exactly as the app started it.
        GroupInsideActivity group = Robolectric.buildActivity(GroupInsideActivity.class, inside).setup().get();
        run.settle();
        assertEquals("Pune Builders", ((TextView) group.findViewById(R.id.profileName)).getText().toString());
        // The only member is the creator, who is signed in again as the viewer.
        assertEquals("1 People", ((TextView) group.findViewById(R.id.people)).getText().toString());
        RecyclerView feed = group.findViewById(R.id.rvFeed);
        assertEquals(1, feed.getAdapter().getItemCount());
        assertTrue(AppRun.texts(ProfilesTest.row(feed, 0)).contains("kumarcement: Cement for the group"));
        // Tapping the member count opens the people list for the same place id.
        group.findViewById(R.id.people).performClick();
        Intent people = shadowOf(group).getNextStartedActivity();
        assertEquals(PeopleActivity.class.getName(), people.getComponent().getClassName());
        assertEquals("ChIJ-pune-station", people.getStringExtra("place_id"));
    }

    @Test
    public void featuredAdsOpenTheTappedAd() throws Exception {
        // One ad is seeded with an empty image. A count of 2 with the ad at position 1 means
        // another row comes before it.
        run.server.seed(new JSONObject("{feature_ads:[{company_name:'Sharma Steel Traders',description:'Steel fixer',image:'',"
                + "budget:'30000',applied_count:'2',rate:'12000 per month',left_days:'5',ad_length:'10'}]}"));
        run.signIn("Asha Builder", "9811111111", null);
        FeatureAdActivity ads = open(FeatureAdActivity.class, null);
        RecyclerView list = ads.findViewById(R.id.rvFeed);
        assertEquals(2, list.getAdapter().getItemCount());
        View ad = ProfilesTest.row(list, 1);
        assertTrue(AppRun.texts(ad).contains("Sharma Steel Traders"));
        // The tap goes to the card view, which starts the details screen.
        ad.findViewById(R.id.card_view).performClick();
        Intent inside = shadowOf(ads).getNextStartedActivity();
        assertEquals(FeatureAdInsideActivity.class.getName(), inside.getComponent().getClassName());
        FeatureAdInsideActivity details = open(FeatureAdInsideActivity.class, inside);
        // The texts must appear in this order: the name, then the budget and the rate each with
        // the rupee sign, then the days left.
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).contains("Sharma Steel Traders | \u20B9 30000 | \u20B9 12000 per month | 5 Days Left"));
        // Back closes the details screen.
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }
}
