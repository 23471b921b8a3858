/*
 * Drives the marketplace home screen under Robolectric, with the AppRun rule behind it. The tests
 * check that both tabs fill from the server and that a search narrows the materials list. They
 * check that the stored user type picks the drawer groups, and that an unverified user gets the
 * login dialog. A refused API key must leave an empty list but a filled drawer header. home()
 * builds a fresh activity each time, and tab() and list() dig into its fragments for each tab's
 * RecyclerView.
 */
package info.zalnozo.materials;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.zalnozo.materials.fragment.LoginDialogFragment;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.materials.activity.MaterialsFragment;
import info.zalnozo.materials.materials.activity.SuppliersListFragment;
import info.zalnozo.materials.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The marketplace home, its two tabs and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceHomeTest {
    /**
     * JUnit makes a new test instance for every method, so each test gets its own AppRun.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * setup() takes the activity through create, start and resume, so its fragments and views
     * exist when it returns.
     */
    private BuyProductsActivityNew home() {
        return Robolectric.buildActivity(BuyProductsActivityNew.class).setup().get();
    }

    /**
     * Returns the root view of the first attached fragment of the given class. If there is none,
     * the test fails with the class name instead of getting null.
     */
    private static View tab(BuyProductsActivityNew home, Class<? extends Fragment> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView();
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /**
     * Both tabs use the same list id, so the lookup stays inside one tab's view.
     */
    private static RecyclerView list(BuyProductsActivityNew home, Class<? extends Fragment> tab) {
        return tab(home, tab).findViewById(R.id.recycler_view);
    }

    @Test
    public void tabsListTheServersMaterialsAndSuppliersAndKeywordNarrowsThem() {
        BuyProductsActivityNew home = home();
        RecyclerView materials = list(home, MaterialsFragment.class);
        RecyclerView suppliers = list(home, SuppliersListFragment.class);
        // Lists load asynchronously, so the test polls until the server's seeded counts appear:
        // six materials and three suppliers.
        AppRun.waitFor(() -> materials.getAdapter().getItemCount() == 6 && suppliers.getAdapter().getItemCount() == 3);

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The search widget is the action view of the action_inbox item. Submitting the query
        // (true) is what narrows the list from 6 to 2.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_inbox).getActionView();
        search.setQuery("portland", true);
        AppRun.waitFor(() -> materials.getAdapter().getItemCount() == 2);
    }

    @Test
    public void roleChoosesTheDrawerGroups() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Each row holds a type, then whether the buy group and the sell group should be visible.
        String[][] cases = {{"buyer", "true", "false"}, {"seller", "false", "true"}, {"both", "true", "true"}};
        for (String[] c : cases) {
            prefs.setType(c[0]);
            // The type is saved before home() builds the activity, so each case's drawer reflects
            // it.
            Menu menu = ((NavigationView) home().findViewById(R.id.vNavigation)).getMenu();
            assertEquals(c[0], Boolean.parseBoolean(c[1]), menu.findItem(R.id.menu_buy_products).isVisible());
            assertEquals(c[0], Boolean.parseBoolean(c[2]), menu.findItem(R.id.menu_sell_products).isVisible());
        }
    }

    @Test
    public void everyDrawerItemButAboutAsksAnUnverifiedUserToLogIn() {
        int[] items = {R.id.menu_buy_products, R.id.menu_post_orders, R.id.menu_my_inquiry, R.id.menu_my_orders,
                R.id.menu_sell_products, R.id.menu_my_bids, R.id.menu_received_orders, R.id.menu_manage_materials,
                R.id.menu_chats, R.id.menu_settings};
        for (int item : items) {
            // A new home per item stops a dialog or intent left by the previous item from passing
            // this item's checks.
            BuyProductsActivityNew home = home();
            Menu menu = ((NavigationView) home.findViewById(R.id.vNavigation)).getMenu();
            menu.performIdentifierAction(item, 0);
            // The dialog arrives through a fragment transaction, and running pending transactions
            // makes it findable by its tag at once.
            home.getSupportFragmentManager().executePendingTransactions();
            assertNotNull(home.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getSimpleName()));
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        BuyProductsActivityNew home = home();
        ((NavigationView) home.findViewById(R.id.vNavigation)).getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertEquals("info.zalnozo.materials.activity.AboutActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedKeyLeavesTheHomeEmptyButUsable() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setVerified(true);
        prefs.setName("Asha Builder");
        prefs.setApiKey("unknown-key");
        BuyProductsActivityNew home = home();
        RecyclerView materials = list(home, MaterialsFragment.class);
        // settle lets the refused request finish. The list stays at zero while the header keeps
        // the locally stored name.
        run.settle();
        assertEquals(0, materials.getAdapter().getItemCount());
        NavigationView drawer = home.findViewById(R.id.vNavigation);
        assertEquals("Asha Builder", ((TextView) drawer.getHeaderView(0).findViewById(R.id.profileName)).getText().toString());
    }
}
