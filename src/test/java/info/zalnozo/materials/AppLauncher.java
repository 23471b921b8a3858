/*
 * Opens the launcher activity, then the activity it starts, and reads what that second screen
 * shows. The launcher gets two seconds of main-looper time before its recorded intent is read.
 * That intent builds the second activity. AppRun.waitFor polls until that screen's lists are
 * filled. The title, tabs and visible rows are then printed. The server is stopped in the finally
 * block even when a step throws.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import info.zalnozo.materials.activity.SplashScreenActivity;
import info.zalnozo.materials.utils.AppPreferences;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the host's part only. Starts the stub server (port from
 * -Dstubserver.port, default 8080), points the app's own address setting at it, starts the
 * launcher under Robolectric, follows the screen it opens and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Integer.getInteger falls back to 8080 when the property is absent or not a number.
        StubServer server = new StubServer(Integer.getInteger("stubserver.port", 8080));
        server.start();
        try {
            // Set before the splash is built, so every request it sends goes to the stub.
            new AppPreferences(RuntimeEnvironment.getApplication()).setServerIp(server.address());
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // Advances the main looper clock two seconds, running work posted with delays up to
            // then.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The recorded intent is passed on so the next screen gets its extras.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            List<RecyclerView> lists = new ArrayList<>();
            // The lists are gathered again on each poll because views may be added later. The wait
            // ends when at least one list is shown and each has no adapter or a non-empty one,
            // else after ten seconds.
            AppRun.waitFor(() -> {
                lists.clear();
                find(screen.getWindow().getDecorView(), lists);
                return lists.size() > 0 && lists.stream().allMatch(l -> l.getAdapter() == null || l.getAdapter().getItemCount() > 0);
            });
            System.out.println("Screen: " + screen.getClass().getSimpleName() + "  title: " + screen.getTitle());
            TabLayout tabs = find(screen.getWindow().getDecorView(), TabLayout.class);
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) System.out.println("Tab: " + tabs.getTabAt(i).getText());
            for (RecyclerView list : lists) {
                // Only child views are read, so just the rows bound on screen are printed, not
                // every adapter item.
                for (int i = 0; i < list.getChildCount(); i++) System.out.println("  row: " + AppRun.texts(list.getChildAt(i)));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * isShown needs the view and all its ancestors visible, so lists under hidden parents are left
     * out.
     */
    private static void find(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown()) out.add((RecyclerView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Depth-first, parent before children; returns the first match or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T t = find(((ViewGroup) view).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
