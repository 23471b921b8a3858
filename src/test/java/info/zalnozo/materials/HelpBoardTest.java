/*
 * Drives the help board's screens under Robolectric against the server that the AppRun rule runs,
 * switching between two signed-in users to check that a request or offer made on one account
 * reaches the other's lists. Screens are opened with the shared start helper and fields are filled
 * through type. Results are checked in each screen's RecyclerView rows, and also by posting
 * straight to the server with the current session's key from key(). Failure tests check both
 * sides: the form stays open, no next screen is queued, and the server's lists stay empty. The
 * last test feeds location fixes through reflection and listens on the Volley queue for what gets
 * posted.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import info.zalnozo.materials.help.activity.AddOfferHelpActivity;
import info.zalnozo.materials.help.activity.AddRequestHelpActivity;
import info.zalnozo.materials.help.activity.KitchenActivity;
import info.zalnozo.materials.help.activity.MyOffersActivity;
import info.zalnozo.materials.help.activity.MyRequestActivity;
import info.zalnozo.materials.help.activity.OfferHelpActivity;
import info.zalnozo.materials.materials.activity.SellProductsActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.LocationHelper;
import info.zalnozo.materials.utils.MyApplication;

import static info.zalnozo.materials.MarketplaceTest.row;
import static info.zalnozo.materials.MarketplaceTest.rowWith;
import static info.zalnozo.materials.MarketplaceTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help board, offering help and requesting help. */
@RunWith(RobolectricTestRunner.class)
public class HelpBoardTest {
    /**
     * Every test signs users in, reaches the server and settles pending work through this rule
     * instance.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * Reads the session key saved by the latest sign-in, so its value changes each time a test
     * calls signIn; tests that need an earlier user's key copy it into a local first.
     */
    private static String key() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).getApiKey();
    }

    /**
     * Fails with ClassCastException if the id on that screen is not an EditText.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** A help request posted from another device by the signed-in user; returns its id. */
    private String request(String item) throws Exception {
        // Posts the form straight to the server under the current key, bypassing the screens, and
        // reads the new request's id from the JSON reply; the item must already be form-encoded,
        // so a plus stands for a space and the lists show it decoded.
        return new JSONObject(run.post("/add_request_help", "needed_item=" + item + "&needed_quantity=2&needed_date=1+June&location=Pune&description=Urgent",
                key())).getString("id");
    }

    @Test
    public void requestMadeIsListedInMyRequestsAndAmongOpenRequests() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        AddRequestHelpActivity add = start(AddRequestHelpActivity.class, new Intent());
        // Picks a photo for the image view and then lets the upload run, so the stored copy can be
        // compared byte for byte at the end.
        File photo = MarketplaceTest.pickPhoto(run, add, R.id.image);
        MarketplaceTest.upload();
        type(add, R.id.needed_item, "Scaffolding");
        type(add, R.id.needed_quantity, "20 sets");
        type(add, R.id.needed_date, "3 June");
        type(add, R.id.location, "Pune");
        type(add, R.id.description, "For a week.");
        // The click sits inside the condition, so each check submits the form again, and the wait
        // ends once a next screen has been queued.
        AppRun.waitFor(() -> {
            add.findViewById(R.id.submit).performClick();
            run.settle();
            return shadowOf(add).peekNextStartedActivity() != null;
        });
        // get consumes the queued intent that peek only looked at, so it can be handed to the real
        // next screen.
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(MyRequestActivity.class.getName(), next.getComponent().getClassName());
        MyRequestActivity mine = start(MyRequestActivity.class, next);
        RecyclerView requests = mine.findViewById(R.id.recycler_view);
        // Rows load from the server asynchronously, so the count is awaited before any row is
        // read.
        AppRun.waitFor(() -> requests.getAdapter().getItemCount() == 1);
        String shown = AppRun.texts(row(requests, 0));
        assertTrue(shown, shown.contains("Scaffolding") && shown.contains("20 sets") && shown.contains("Pune"));

        // Switching user shows the request appears in another account's open list, not just in its
        // owner's.
        run.signIn("Joseph Mathew", "9800000003", null);
        OfferHelpActivity open = start(OfferHelpActivity.class, new Intent());
        RecyclerView list = open.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        shown = AppRun.texts(row(list, 0));
        assertTrue(shown, shown.contains("Scaffolding") && shown.contains("3 June") && shown.contains("For a week."));
        // The stored photo's url is read from the server's list of all requests, where the first
        // entry is the only request made in this test.
        String url = new JSONObject(run.post("/get_all_request_help", "", key())).getJSONArray("users").getJSONObject(0).getString("url");
        assertArrayEquals(Files.readAllBytes(photo.toPath()), MarketplaceTest.stored(url));
    }

    @Test
    public void offerMadeShowsInMyOffersAndUnderTheRequest() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        // The plus in the item is a form-encoded space, which is why the rows below show the name
        // with a space.
        request("Concrete+mixer");
        run.signIn("Joseph Mathew", "9800000003", null);
        OfferHelpActivity open = start(OfferHelpActivity.class, new Intent());
        RecyclerView list = open.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The offer button on the request's row queues the offer form for that request.
        row(list, 0).findViewById(R.id.offer_help_button).performClick();
        AddOfferHelpActivity offer = start(AddOfferHelpActivity.class, shadowOf(open).getNextStartedActivity());
        type(offer, R.id.offered_quantity, "1");
        type(offer, R.id.location, "Kochi yard");
        type(offer, R.id.description, "With an operator.");
        offer.findViewById(R.id.submit).performClick();
        run.settle();
        Intent next = shadowOf(offer).getNextStartedActivity();
        assertEquals(MyOffersActivity.class.getName(), next.getComponent().getClassName());
        MyOffersActivity mine = start(MyOffersActivity.class, next);
        RecyclerView offers = mine.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> offers.getAdapter().getItemCount() == 1);
        String shown = AppRun.texts(row(offers, 0));
        // The offered quantity of 1 is shown with a rupee sign in front.
        assertTrue(shown, shown.contains("Concrete mixer") && shown.contains("With an operator.") && shown.contains("₹1"));

        // Back as the requester, the kitchen screen lists the request with the offer under it,
        // including a business name belonging to the offering account.
        run.signIn("Asha Builder", "9811111111", null);
        KitchenActivity kitchen = start(KitchenActivity.class, new Intent());
        RecyclerView requests = kitchen.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> requests.getAdapter().getItemCount() == 1);
        shown = AppRun.texts(row(requests, 0));
        assertTrue(shown, shown.contains("Concrete mixer") && shown.contains("Mathew Bricks and Sand") && shown.contains("With an operator."));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsFlaggedAndNothingIsSent() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        // The request exists only so the offer form below has a real id to point at.
        String request = request("Ladder");
        run.signIn("Joseph Mathew", "9800000003", null);

        AddRequestHelpActivity add = start(AddRequestHelpActivity.class, new Intent());
        type(add, R.id.needed_item, "Scaffolding");
        type(add, R.id.needed_quantity, "20 sets");
        type(add, R.id.needed_date, "3 June");
        add.findViewById(R.id.submit).performClick();
        // Location was left empty, so the submit stops at field validation and marks that field.
        assertEquals("Required Field", ((EditText) add.findViewById(R.id.location)).getError());

        AddOfferHelpActivity offer = start(AddOfferHelpActivity.class, new Intent().putExtra("id", request));
        type(offer, R.id.offered_quantity, "1");
        offer.findViewById(R.id.submit).performClick();
        assertEquals("Required Field", ((EditText) offer.findViewById(R.id.description)).getError());

        // Settling lets any request that was sent complete before checking that nothing moved on.
        run.settle();
        for (Activity screen : new Activity[]{add, offer}) {
            assertFalse(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // Both lists are read with the second user's key, the account the forms were filled under;
        // the earlier request belongs to the first user and is not counted.
        assertEquals(0, new JSONObject(run.post("/get_my_request_help", "", key())).getJSONArray("requests").length());
        assertEquals(0, new JSONObject(run.post("/get_my_offer_help", "", key())).getJSONArray("users").length());
    }

    @Test
    public void anErrorReplyLeavesTheUserOnTheForm() throws Exception {
        run.signIn("Asha Builder", "9811111111", null);
        // The requester's key is kept because the next signIn changes what key() returns, and the
        // delete below must be made as the owner.
        String asker = key();
        String request = request("Ladder");
        run.signIn("Joseph Mathew", "9800000003", null);

        AddOfferHelpActivity offer = start(AddOfferHelpActivity.class, new Intent().putExtra("id", request));
        type(offer, R.id.offered_quantity, "1");
        type(offer, R.id.description, "Aluminium, 12 ft.");
        run.post("/delete_item", "item=request&item_id=" + request, asker); // withdrawn meanwhile
        // The offer is submitted after its request was deleted, so the server's reply is an error.
        offer.findViewById(R.id.submit).performClick();

        AddRequestHelpActivity add = start(AddRequestHelpActivity.class, new Intent());
        type(add, R.id.needed_item, "Scaffolding");
        type(add, R.id.needed_quantity, "20 sets");
        type(add, R.id.needed_date, "3 June");
        type(add, R.id.location, "Kochi");
        // Saving the real key first lets the checks at the end query the server as this user after
        // the stored key is overwritten.
        String own = key();
        new AppPreferences(RuntimeEnvironment.getApplication()).setApiKey("expired-key"); // the server no longer knows the session
        add.findViewById(R.id.submit).performClick();

        run.settle();
        // Both error replies must leave their forms open with no next screen queued.
        for (Activity screen : new Activity[]{offer, add}) {
            assertFalse(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        assertEquals(0, new JSONObject(run.post("/get_my_offer_help", "", own)).getJSONArray("users").length());
        assertEquals(0, new JSONObject(run.post("/get_my_request_help", "", own)).getJSONArray("requests").length());
    }

    /** A fix from the device's fused location provider, handed to the screen's LocationHelper. */
    private static void fix(Activity screen, double lat, double lng) throws Exception {
        // Reads the screen's private LocationHelper by reflection; a screen without a field of
        // that exact name fails with NoSuchFieldException.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("locationHelper");
        f.setAccessible(true);
        // The fix is a fused-provider location carrying only a latitude and a longitude.
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        ((LocationHelper) f.get(screen)).onLocationChanged(l);
    }

    @Test
    public void theFirstLocationFixIsPostedOnceByBothOpenRequestLists() throws Exception {
        run.signIn("Joseph Mathew", "9800000003", null);
        List<String> posted = new ArrayList<>();
        // Records the body of each queued call to the location endpoint; the listener stays
        // registered for both screens, so the list is cleared per screen instead.
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((Request<?> r, int event) -> {
            try {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && r.getUrl().endsWith("/post_my_location"))
                    posted.add(new String(r.getBody(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // getBody declares a checked exception that the listener cannot throw, so it is
                // rethrown as a test failure.
                throw new AssertionError(e);
            }
        });
        // Both screens that list open requests must behave the same way.
        for (Class<? extends Activity> type : new Class[]{OfferHelpActivity.class, SellProductsActivity.class}) {
            posted.clear();
            Activity screen = start(type, new Intent());
            run.settle();
            // Opening the screen alone posts nothing; a post needs a fix.
            assertTrue(posted.isEmpty());
            fix(screen, 9.9816, 76.2755);
            // A second, different fix must not cause a second post, so exactly one body is
            // expected and it carries the first coordinates.
            fix(screen, 9.99, 76.3);
            run.settle();
            assertEquals(1, posted.size());
            assertTrue(posted.get(0), posted.get(0).contains("latitude=9.9816") && posted.get(0).contains("longitude=76.2755"));
        }
    }
}
