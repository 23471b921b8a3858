package info.zalnozo.materials.utils;

import android.content.res.Resources;

/**
 * Size helper for NetworkActivity's entrance animation.
 */
public class Utils {

    /**
     * Rounds to whole pixels with the device density: 56 dp is 168 px at density 3.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
