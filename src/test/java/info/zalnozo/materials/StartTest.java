/*
 * Robolectric tests of app start: the splash screen is created, its pending main-looper work is
 * run, and the activity it starts is checked. By default that is the marketplace home, and it
 * becomes the forced-update screen once AppPreferences holds a pending forced update.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import info.zalnozo.materials.activity.ForceUpdateActivity;
import info.zalnozo.materials.activity.SplashScreenActivity;
import info.zalnozo.materials.materials.activity.BuyProductsActivityNew;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.MyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App init, splash routing, the forced-update wall. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper by two seconds and runs what the splash posted for that span,
        // so its routing has happened and it is finishing before the started intent is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheMarketplaceHomeWithOneRequestQueue() {
        assertEquals(BuyProductsActivityNew.class.getName(), launch().getComponent().getClassName());
        assertNotNull(MyApplication.getInstance().getRequestQueue());
        // Compares identity, so repeated calls must hand back the one stored queue, not a new one
        // each time.
        assertTrue(MyApplication.getInstance().getRequestQueue() == MyApplication.getInstance().getRequestQueue());
    }

    @Test
    public void pendingForcedUpdateOpensTheWall() {
        // Set before launch(), because the flag has to be in place when the splash chooses where
        // to go.
        new AppPreferences(RuntimeEnvironment.getApplication()).setForceUpdate(true);
        assertEquals(ForceUpdateActivity.class.getName(), launch().getComponent().getClassName());
    }
}
