package info.zalnozo.materials;

import android.app.Application;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.zalnozo.materials.activity.PublicActivity;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.materials.activity.MaterialsFragment;
import info.zalnozo.materials.materials.activity.ReceivedOrdersActivity;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.CryptoHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules of the shared classes (utils) that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void freshInstallIsAGuestOfTheServerOnThisMachineAndMeasuresTheScreenOnce() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        AppPreferences prefs = new AppPreferences(app);
        assertEquals("http://127.0.0.1:8080", prefs.getServerIp());
        assertFalse(prefs.isVerified());
        assertEquals("no_location", prefs.getLocationState());
        assertEquals(1f, prefs.getScreenRatio(), 0f);

        // The feed stores the screen's height / width on its first start (ratio 1 means "not yet").
        prefs.setServerIp(run.server.address());
        Robolectric.buildActivity(PublicActivity.class).setup();
        DisplayMetrics m = app.getResources().getDisplayMetrics();
        assertEquals((float) m.heightPixels / m.widthPixels, prefs.getScreenRatio(), 0.001f);
    }

    @Test
    public void awsKeysNotSentEncryptedAreLeftToTheCallersFallback() throws Exception {
        // (FeedTest decrypts the keys the update check stored.) A server without a passphrase sends
        // the keys as they are; decrypt then gives null and the S3 callers use the stored value.
        run.server.accessKeyPassphrase = null;
        String plain = new JSONObject(run.post("/check_update", "current_version=3&server_version=0")).getString("access_key");
        assertEquals(run.server.accessKey, plain);
        assertNull(CryptoHelper.decrypt(plain, "ACCESS_KEY_PASSPHRASE_PLACEHOLDER"));
        assertNull(CryptoHelper.decrypt("AKIAIOSFODNN7EXAMPLE", "ACCESS_KEY_PASSPHRASE_PLACEHOLDER"));
        assertNull(CryptoHelper.decrypt("wJalrXUtnFEMI/K7MDENG/bPxRfiCYEXAMPLEKEY", "SECRET_KEY_PASSPHRASE_PLACEHOLDER"));
        assertNull(CryptoHelper.decrypt("", "ACCESS_KEY_PASSPHRASE_PLACEHOLDER"));
    }

    private static RecyclerView materialsList(BuyProductsActivityNew home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof MaterialsFragment) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no materials tab");
    }

    /** Scrolls to the last row, waits until the list holds `rows`, and scrolls back to the top. */
    private void scrollToEndAndWait(RecyclerView list, int rows) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == rows);
        run.settle();
        assertEquals(rows, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppRun.waitFor(() -> true);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnceAndANewListPagesFromItsSecondPage() throws Exception {
        // EndlessScrollListener (the marketplace's materials tab) on 6 seeded + 35 pavers = 41 materials.
        JSONArray pavers = new JSONArray();
        for (int i = 1; i <= 35; i++) pavers.put(new JSONObject().put("name", "Paver " + i).put("price", "10"));
        run.server.seed(new JSONObject().put("users", new JSONArray().put(new JSONObject().put("name", "Paver Works")
                .put("phone", "+919800000009").put("type", "seller").put("materials", pavers))));
        BuyProductsActivityNew home = Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
        RecyclerView materials = materialsList(home);
        AppRun.waitFor(() -> materials.getAdapter().getItemCount() == 20);
        scrollToEndAndWait(materials, 40);
        // A new search replaces the list: its paging starts again at page 2.
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_inbox).getActionView()).setQuery("paver", true);
        AppRun.waitFor(() -> materials.getAdapter().getItemCount() >= 20);
        scrollToEndAndWait(materials, 35);

        // EndlessRecyclerOnScrollListener (received orders): 25 orders and the seeded web enquiry for a seeded supplier.
        String ravi = run.signIn("Ravi Kumar", "9800000001", "seller");
        String cement = new JSONObject(run.post("/get_user_materials", "supplier_id=" + ravi)).getJSONArray("materials").getJSONObject(0).getString("id");
        run.signIn("Asha Builder", "9811111111", "buyer");
        String buyerKey = new AppPreferences(RuntimeEnvironment.getApplication()).getApiKey();
        for (int i = 0; i < 25; i++) run.post("/post_material_order", "material_id=" + cement + "&material_count=" + (i + 1), buyerKey);
        run.signIn("Ravi Kumar", "9800000001", "seller");
        RecyclerView orders = Robolectric.buildActivity(ReceivedOrdersActivity.class).setup().get().findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> orders.getAdapter().getItemCount() == 20);
        scrollToEndAndWait(orders, 26);
    }
}
