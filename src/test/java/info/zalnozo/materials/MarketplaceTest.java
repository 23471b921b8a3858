/*
 * Walks the marketplace's buying and selling flows end to end through real activities, with
 * AppRun's stub server as the backend. The flows cover ordering from a supplier's page, adding and
 * editing materials with a photo, asking for and giving quotes, order totals, empty-field checks,
 * error replies and delete confirmation. Each test signs users in with run.signIn and opens
 * screens through start() or the home drawer via drawer(). It then checks both the screens and
 * what run.post reads back from the server. pickPhoto, upload and stored follow a photo from a
 * fake gallery through the picker and TransferService into the server's S3 store. Network work is
 * asynchronous, so assertions come after run.settle or AppRun.waitFor.
 */
package info.zalnozo.materials;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import info.zalnozo.materials.help.activity.MyOffersActivity;
import info.zalnozo.materials.help.activity.MyRequestActivity;
import info.zalnozo.materials.materials.activity.AddNewMaterialActivity;
import info.zalnozo.materials.materials.activity.AddQuoteActivity;
import info.zalnozo.materials.materials.activity.AskForQuoteActivity;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.materials.activity.ManageMyMaterialsActivity;
import info.zalnozo.materials.materials.activity.MaterialsPageActivity;
import info.zalnozo.materials.materials.activity.MyInquiryActivty;
import info.zalnozo.materials.materials.activity.MyOrdersActivity;
import info.zalnozo.materials.materials.activity.ReceivedOrdersActivity;
import info.zalnozo.materials.materials.activity.SellProductsActivity;
import info.zalnozo.materials.materials.activity.SuppliersPageActivity;
import info.zalnozo.materials.utils.AppPreferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The marketplace: suppliers, material page and orders, my materials, orders, quotes and requests. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceTest {
    /**
     * JUnit makes a new test instance for every method, so each test gets its own AppRun.
     */
    @Rule
    public AppRun run = new AppRun();

    /** The row at position i once the list has laid it out. */
    static View row(RecyclerView list, int i) {
        // A RecyclerView creates view holders only when it is laid out, and nothing lays it out
        // here. So each poll measures it 1080 pixels wide and up to 4000 high, then lays it out,
        // until position i has a holder.
        AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The laid-out row whose texts hold the given text. */
    static View rowWith(RecyclerView list, String text) {
        // Each candidate is laid out through row(), so rows not yet on screen are found too. The
        // first row whose texts contain the text wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (AppRun.texts(row(list, i)).contains(text)) return row(list, i);
        throw new AssertionError("no row with " + text);
    }

    /**
     * The user taps the photo view, picks the gallery's photo in the picker and applies; the screen
     * then asks TransferUtility to upload it to the stub server's S3.
     */
    static File pickPhoto(AppRun run, android.app.Activity screen, int photoView) throws Exception {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setAwsEndpoint(run.server.address()); // as /check_update stores the server's S3 settings
        prefs.setBucketName("media-uploads");
        // These few bytes stand for the photo, and the test later compares them with what the
        // server stored.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3});
        // The file is added to DeviceMedia's list before that provider is registered under the
        // media authority, where the picker queries it.
        DeviceMedia.photos.add(photo);
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        screen.findViewById(photoView).performClick();
        // The tap starts the picker for a result, and that same intent builds the picker and later
        // carries its result back.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.app.Activity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        // The picker's first child is its photo grid and its second a bar. Clicking grid position
        // 0 picks the one photo, and the bar's second child applies it.
        LinearLayout root = (LinearLayout) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(0)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        // Results are not passed between these activities on their own, so the picker's result
        // intent is handed to the screen as RESULT_OK. That is what makes the screen ask for the
        // upload.
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return photo;
    }

    /** TransferUtility's service runs the upload the screen asked for. */
    static void upload() {
        // TransferUtility starts TransferService to upload, and the start is only recorded. So the
        // recorded intent is taken, and the service is created and given one start command by
        // hand.
        Intent transfer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(TransferService.class, transfer).create().startCommand(0, 1);
    }

    /** The bytes the stub server's S3 holds at an uploaded file's URL. */
    static byte[] stored(String url) throws Exception {
        // The URL comes from the server's own record, so reading it shows whether the uploaded
        // bytes really arrived.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The screen a drawer item of the marketplace home opens. */
    static Intent drawer(int item) {
        // Opens home with an empty intent, taps the item and returns the intent home started, or
        // null if it started none. Callers pass the intent to start().
        BuyProductsActivityNew home = start(BuyProductsActivityNew.class, new Intent());
        ((NavigationView) home.findViewById(R.id.vNavigation)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    private static String key() {
        // This is the API key now in the app's preferences, passed to run.post to query the server
        // as the signed-in user.
        return new AppPreferences(RuntimeEnvironment.getApplication()).getApiKey();
    }

    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The page of the first material matching the keyword, opened as its list row opens it. */
    private MaterialsPageActivity page(String keyword) throws Exception {
        // Asks the server for matching materials and takes the first. The page needs the
        // material's id and its seller's user_id as extras.
        JSONObject m = new JSONObject(run.post("/get_all_materials", "keyword=" + keyword)).getJSONArray("materials").getJSONObject(0);
        MaterialsPageActivity page = start(MaterialsPageActivity.class, new Intent().putExtra("material_id", m.getString("id")).putExtra("supplier_id", m.getString("user_id")));
        run.settle();
        return page;
    }

    /** How many rows the server lists for the signed-in user. */
    private int count(String path, String list) throws Exception {
        // Posts an empty body under the current key and counts the array with the given name in
        // the reply.
        return new JSONObject(run.post(path, "", key())).getJSONArray(list).length();
    }

    static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views and first
        // requests are under way when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void materialOrderedFromItsSuppliersPageReachesMyOrdersAndTheSellersReceivedOrders() throws Exception {
        // signIn returns the user's id. The buyer signs in last, so the buyer is the current user
        // when the order is placed.
        String seller = run.signIn("Ravi Kumar", "9800000001", "seller");
        String buyer = run.signIn("Asha Builder", "9811111111", "buyer");

        SuppliersPageActivity supplier = start(SuppliersPageActivity.class,
                new Intent().putExtra("user_id", seller).putExtra("name", "Ravi Kumar"));
        RecyclerView materials = supplier.findViewById(R.id.recycler_view);
        // The seller's page lists the two seeded materials. Its header joins the company and the
        // name with " - ".
        AppRun.waitFor(() -> materials.getAdapter().getItemCount() == 2);
        assertEquals("Kumar Cement Depot - Ravi Kumar", ((TextView) supplier.findViewById(R.id.company_name)).getText().toString());
        // A user without a company, opened with no name extra, still gets a header holding just
        // that user's name from the server.
        SuppliersPageActivity noCompany = start(SuppliersPageActivity.class, new Intent().putExtra("user_id", buyer));
        run.settle();
        assertEquals("Asha Builder", ((TextView) noCompany.findViewById(R.id.company_name)).getText().toString());
        View cement = rowWith(materials, "OPC Cement 53 Grade");
        // The row's order button starts the material page, and its intent is used unchanged to
        // open that page.
        cement.findViewById(R.id.order).performClick();

        Intent open = shadowOf(supplier).getNextStartedActivity();
        MaterialsPageActivity page = start(MaterialsPageActivity.class, open);
        run.settle();
        assertEquals("OPC Cement 53 Grade", ((TextView) page.findViewById(R.id.material_name)).getText().toString());
        page.findViewById(R.id.plus).performClick();
        page.findViewById(R.id.plus).performClick();
        // After two taps on plus, the total is shown with the rupee sign and one decimal.
        assertEquals("₹1140.0", ((TextView) page.findViewById(R.id.material_total_rate)).getText().toString());
        ((TextInputLayout) page.findViewById(R.id.location_and_date)).getEditText().setText("Pune site, 12 May");
        page.findViewById(R.id.place_order).performClick();
        run.settle();

        // Placing the order goes straight to My Orders.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
        MyOrdersActivity mine = start(MyOrdersActivity.class, next);
        RecyclerView orders = mine.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> orders.getAdapter().getItemCount() == 1);
        String shown = AppRun.texts(row(orders, 0));
        // The order row repeats the material, the typed location and date, the total and the
        // seller's header text.
        assertTrue(shown, shown.contains("OPC Cement 53 Grade") && shown.contains("Pune site, 12 May") && shown.contains("1140.0")
                && shown.contains("Kumar Cement Depot - Ravi Kumar"));

        // Signing the seller in again makes the seller the current user for the drawer and the
        // received-orders request.
        run.signIn("Ravi Kumar", "9800000001", "seller");
        ReceivedOrdersActivity received = start(ReceivedOrdersActivity.class, drawer(R.id.menu_received_orders));
        RecyclerView in = received.findViewById(R.id.recycler_view);
        // Two rows come back: first the order just placed, then the seeded web enquiry.
        AppRun.waitFor(() -> in.getAdapter().getItemCount() == 2);
        shown = AppRun.texts(row(in, 0));
        assertTrue(shown, shown.contains("OPC Cement 53 Grade") && shown.contains("1140.0") && shown.contains("Asha Builder"));
        // The seeded web enquiry: its own name and phone, and a call button that dials it.
        View web = row(in, 1);
        assertTrue(AppRun.texts(web), AppRun.texts(web).contains("Web Enquiry") && AppRun.texts(web).contains("Suresh Patil"));
        web.findViewById(R.id.chat).performClick();
        // The dial intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the enquiry's own phone, not a registered user's.
        assertEquals("tel:+919822012345", dial.getDataString());
    }

    @Test
    public void sellerAddsAMaterialWithAPhotoAndEditsItsPrice() throws Exception {
        run.signIn("Ravi Kumar", "9800000001", "seller");
        ManageMyMaterialsActivity manage = start(ManageMyMaterialsActivity.class, drawer(R.id.menu_manage_materials));
        RecyclerView mine = manage.findViewById(R.id.recycler_view);
        // The seller starts with two seeded materials, so one added material makes three.
        AppRun.waitFor(() -> mine.getAdapter().getItemCount() == 2);

        manage.findViewById(R.id.add_new_material).performClick();
        AddNewMaterialActivity add = start(AddNewMaterialActivity.class, shadowOf(manage).getNextStartedActivity());
        File photo = pickPhoto(run, add, R.id.material_image);
        // The upload runs before the fields are typed, so the photo's URL can be ready by the time
        // the form is submitted.
        upload();
        type(add, R.id.material_name, "White Cement");
        type(add, R.id.price, "520");
        type(add, R.id.quantity, "40 kg bag");
        type(add, R.id.description, "For tile joints.");
        // Submit is retried with a settle each time until the screen starts another activity,
        // since a save can be refused while the upload is unfinished.
        AppRun.waitFor(() -> {
            add.findViewById(R.id.submit).performClick();
            run.settle();
            // peek leaves the intent in place, so the next line can still take it with
            // getNextStartedActivity.
            return shadowOf(add).peekNextStartedActivity() != null;
        });
        assertEquals(ManageMyMaterialsActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity reloads the list from the server instead of reusing the old adapter.
        ManageMyMaterialsActivity again = start(ManageMyMaterialsActivity.class, new Intent());
        RecyclerView list = again.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View white = rowWith(list, "White Cement");
        assertTrue(AppRun.texts(white), AppRun.texts(white).contains("₹520"));
        String url = new JSONObject(run.post("/get_all_materials", "keyword=White")).getJSONArray("materials").getJSONObject(0).getString("url");
        // The saved material's url must lead back to exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored(url));

        white.findViewById(R.id.edit).performClick();
        // The edit tap's intent is read from the application's shadow. After settling, the edit
        // screen has loaded the material and filled in its price.
        AddNewMaterialActivity edit = start(AddNewMaterialActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        run.settle();
        EditText price = edit.findViewById(R.id.price);
        assertEquals("520", price.getText().toString());
        price.setText("540");
        edit.findViewById(R.id.submit).performClick();
        run.settle();
        ManageMyMaterialsActivity last = start(ManageMyMaterialsActivity.class, new Intent());
        RecyclerView after = last.findViewById(R.id.recycler_view);
        // The list still has three rows, so the edit changed the price rather than adding a
        // material.
        AppRun.waitFor(() -> after.getAdapter().getItemCount() == 3);
        assertTrue(AppRun.texts(rowWith(after, "White Cement")).contains("₹540"));
    }

    @Test
    public void quoteGivenOnAnAskedQuoteShowsUnderThatRequestInTheBuyersInquiries() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        // The buyer reaches the quote request form through the drawer's post-orders item.
        AskForQuoteActivity ask = start(AskForQuoteActivity.class, drawer(R.id.menu_post_orders));
        File photo = pickPhoto(run, ask, R.id.image);
        upload();
        type(ask, R.id.needed_item, "River sand");
        type(ask, R.id.needed_quantity, "6 ton");
        type(ask, R.id.needed_date, "20 May");
        type(ask, R.id.location, "Kochi");
        type(ask, R.id.description, "Washed, for plastering.");
        // Same retry as for materials: submit and settle until the screen moves on to My Requests.
        AppRun.waitFor(() -> {
            ask.findViewById(R.id.submit).performClick();
            run.settle();
            return shadowOf(ask).peekNextStartedActivity() != null;
        });
        assertEquals(MyRequestActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());

        // Another seller signs in, and that seller's sell list shows the one open request.
        run.signIn("Joseph Mathew", "9800000003", "seller");
        SellProductsActivity sell = start(SellProductsActivity.class, drawer(R.id.menu_sell_products));
        RecyclerView open = sell.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> open.getAdapter().getItemCount() == 1);
        View sand = rowWith(open, "River sand");
        assertTrue(AppRun.texts(sand), AppRun.texts(sand).contains("6 ton"));
        // The server's request listing carries the photo's url, and its bytes must match the
        // picked file.
        String url = new JSONObject(run.post("/get_all_request_help", "", key()))
                .getJSONArray("users").getJSONObject(0).getString("url");
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored(url));
        sand.findViewById(R.id.offer_help_button).performClick();
        // The offer-help button starts the quote form for that request.
        AddQuoteActivity quote = start(AddQuoteActivity.class, shadowOf(sell).getNextStartedActivity());
        type(quote, R.id.selling_price, "1350");
        type(quote, R.id.description, "Delivered by truck.");
        quote.findViewById(R.id.submit).performClick();
        run.settle();
        // Submitting a quote goes to My Offers, which shows the item and the quoted price.
        Intent next = shadowOf(quote).getNextStartedActivity();
        assertEquals(MyOffersActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView quotes = start(MyOffersActivity.class, next).findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> quotes.getAdapter().getItemCount() == 1);
        String shown = AppRun.texts(row(quotes, 0));
        assertTrue(shown, shown.contains("River sand") && shown.contains("₹1350"));

        // Back as the buyer, the one inquiry shows the item, the quoted price and description, and
        // the quoting seller's company.
        run.signIn("Asha Builder", "9811111111", "buyer");
        MyInquiryActivty inquiries = start(MyInquiryActivty.class, drawer(R.id.menu_my_inquiry));
        RecyclerView requests = inquiries.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> requests.getAdapter().getItemCount() == 1);
        shown = AppRun.texts(row(requests, 0));
        assertTrue(shown, shown.contains("River sand") && shown.contains("1350") && shown.contains("Delivered by truck.")
                && shown.contains("Mathew Bricks and Sand"));
    }

    @Test
    public void orderTotalIsTheRateTimesTheCount() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        MaterialsPageActivity page = page("PPC");
        TextView total = page.findViewById(R.id.material_total_rate);
        // Typing 4 gives 1400.0, so the rate is 1400 / 4 = 350. One tap on minus leaves 3 × 350 =
        // 1050.0.
        type(page, R.id.material_count, "4");
        assertEquals("₹1400.0", total.getText().toString());
        page.findViewById(R.id.minus).performClick();
        assertEquals("₹1050.0", total.getText().toString());
        page.findViewById(R.id.place_order).performClick();
        run.settle();
        // The server stores the count and the total as the page showed them.
        JSONObject order = new JSONObject(run.post("/get_my_orders", "", key())).getJSONArray("orders").getJSONObject(0);
        assertEquals("3", order.getString("count"));
        assertEquals("1050.0", order.getString("total_price"));
    }

    @Test
    public void aCountBelowOneIsNotOrdered() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        MaterialsPageActivity page = page("PPC");
        EditText count = page.findViewById(R.id.material_count);
        // Two taps on minus bring the count to 0 and the total to 0.0.
        page.findViewById(R.id.minus).performClick();
        page.findViewById(R.id.minus).performClick();
        assertEquals("0", count.getText().toString());
        assertEquals("₹0.0", ((TextView) page.findViewById(R.id.material_total_rate)).getText().toString());
        page.findViewById(R.id.place_order).performClick();
        run.settle();
        // With a count of 0, the page starts nothing and the server holds no order.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(0, count("/get_my_orders", "orders"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsFlaggedAndNothingIsSent() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        // A request posted straight to the server gives the quote form an id to quote on. The next
        // user is signed in as both buyer and seller.
        String request = new JSONObject(run.post("/ask_for_quote", "needed_item=Tiles&needed_quantity=40&needed_date=today&location=Pune", key())).getString("id");
        run.signIn("Ravi Kumar", "9800000001", "both");

        AddNewMaterialActivity add = start(AddNewMaterialActivity.class, new Intent().putExtra("material_id", "0"));
        type(add, R.id.material_name, "Grout");
        type(add, R.id.quantity, "kg");
        // On each form every field but one is filled, so the flagged field is the only reason the
        // submit fails.
        add.findViewById(R.id.submit).performClick();
        assertEquals("Required Field", ((EditText) add.findViewById(R.id.price)).getError());

        AskForQuoteActivity ask = start(AskForQuoteActivity.class, new Intent());
        type(ask, R.id.needed_item, "Sand");
        type(ask, R.id.needed_quantity, "2 ton");
        type(ask, R.id.needed_date, "today");
        ask.findViewById(R.id.submit).performClick();
        assertEquals("Required Field", ((EditText) ask.findViewById(R.id.location)).getError());

        AddQuoteActivity quote = start(AddQuoteActivity.class, new Intent().putExtra("id", request));
        type(quote, R.id.description, "Glazed.");
        quote.findViewById(R.id.submit).performClick();
        assertEquals("Required Field", ((EditText) quote.findViewById(R.id.selling_price)).getError());

        MaterialsPageActivity page = page("Binding");
        // Clearing the count blanks the total instead of showing 0.0, and the order is still tried
        // below.
        type(page, R.id.material_count, "");
        assertEquals("", ((TextView) page.findViewById(R.id.material_total_rate)).getText().toString());
        page.findViewById(R.id.place_order).performClick();

        run.settle();
        // No screen may start another activity or begin finishing.
        for (android.app.Activity screen : new android.app.Activity[]{add, ask, quote, page}) {
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
        }
        // The seller's two seeded materials remain, and no request, offer or order was added.
        assertEquals(2, count("/get_user_materials", "materials"));
        assertEquals(0, count("/get_my_request_help", "requests"));
        assertEquals(0, count("/get_my_offer_help", "users"));
        assertEquals(0, count("/get_my_orders", "orders"));
    }

    @Test
    public void anErrorReplyLeavesTheUserOnTheScreen() throws Exception {
        run.signIn("Asha Builder", "9811111111", "buyer");
        String buyer = key();
        String request = new JSONObject(run.post("/ask_for_quote", "needed_item=Tiles&needed_quantity=40&needed_date=today&location=Pune", buyer)).getString("id");
        run.signIn("Ravi Kumar", "9800000001", "both");

        AddQuoteActivity quote = start(AddQuoteActivity.class, new Intent().putExtra("id", request));
        type(quote, R.id.selling_price, "900");
        type(quote, R.id.description, "Glazed.");
        run.post("/delete_item", "item=request&item_id=" + request, buyer); // the buyer withdrew it meanwhile
        // The quote names a request that has just been deleted, so the server replies with an
        // error.
        quote.findViewById(R.id.submit).performClick();

        MaterialsPageActivity own = page("PPC"); // the seller's own material
        // Ordering your own material gets an error reply.
        own.findViewById(R.id.place_order).performClick();

        JSONObject m = new JSONObject(run.post("/get_user_materials", "", key())).getJSONArray("materials").getJSONObject(0);
        AddNewMaterialActivity edit = start(AddNewMaterialActivity.class, new Intent().putExtra("material_id", m.getString("id")));
        run.settle();
        run.post("/delete_item", "item=material&item_id=" + m.getString("id"), key()); // deleted on another device
        type(edit, R.id.price, "400");
        edit.findViewById(R.id.submit).performClick();

        run.settle();
        // After each error reply the screen stays put and starts nothing, and the counts show
        // nothing was stored.
        for (android.app.Activity screen : new android.app.Activity[]{quote, own, edit})
            assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, count("/get_my_offer_help", "users"));
        assertEquals(0, count("/get_my_orders", "orders"));
    }

    @Test
    public void aMaterialIsDeletedOnlyAfterTheConfirmation() throws Exception {
        run.signIn("Ravi Kumar", "9800000001", "seller");
        ManageMyMaterialsActivity manage = start(ManageMyMaterialsActivity.class, drawer(R.id.menu_manage_materials));
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);

        rowWith(list, "PPC Cement").findViewById(R.id.delete).performClick();
        // The delete tap only opens a confirmation dialog. Its negative button leaves the list and
        // the server at two.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, count("/get_user_materials", "materials"));

        rowWith(list, "PPC Cement").findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        String left = run.post("/get_user_materials", "", key());
        assertTrue(left, !left.contains("PPC Cement") && left.contains("OPC Cement"));
    }

    @Test
    public void aMaterialWhosePhotoFailedToUploadIsSavedWithoutIt() throws Exception {
        run.signIn("Ravi Kumar", "9800000001", "seller");
        AddNewMaterialActivity add = start(AddNewMaterialActivity.class, new Intent().putExtra("material_id", "0"));
        // The temp file is deleted before the service runs, so the upload fails. The test waits
        // for the failure toast.
        pickPhoto(run, add, R.id.material_image).delete();
        upload();
        AppRun.waitFor(() -> "Image upload failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.material_name, "White Cement");
        type(add, R.id.price, "520");
        type(add, R.id.quantity, "40 kg bag");
        // The description is left empty, and the material is still saved without a photo, making
        // three.
        add.findViewById(R.id.submit).performClick();
        run.settle();
        assertEquals(3, count("/get_user_materials", "materials"));
    }

    @Test
    public void aMaterialIsSavedOnlyOnceItsPhotoIsUploaded() throws Exception {
        run.signIn("Ravi Kumar", "9800000001", "seller");
        AddNewMaterialActivity add = start(AddNewMaterialActivity.class, new Intent().putExtra("material_id", "0"));
        pickPhoto(run, add, R.id.material_image);
        type(add, R.id.material_name, "White Cement");
        type(add, R.id.price, "520");
        type(add, R.id.quantity, "40 kg bag");
        // Submitting while the upload is still pending shows a toast and saves nothing, so the
        // count stays at two.
        add.findViewById(R.id.submit).performClick();
        run.settle();
        assertEquals("Waiting for bill to Upload", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count("/get_user_materials", "materials"));

        upload();
        // Once the service has uploaded, submit is retried until the server lists a third
        // material. count's checked exception is wrapped because the lambda cannot throw it.
        AppRun.waitFor(() -> {
            add.findViewById(R.id.submit).performClick();
            run.settle();
            try {
                return count("/get_user_materials", "materials") == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
