/*
 * Launcher activity that waits one second on the main thread, then hands itself to
 * SplashNavigationRunnable to move on.
 */
package info.zalnozo.materials.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher. Hands on to SplashNavigationRunnable after a short delay.
 */
public class SplashScreenActivity extends Activity {
    /**
     * Delay in milliseconds, so 1000 is one second.
     */
    private static final int SPLASH_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // new Handler() binds to this thread's looper, so the runnable runs on the UI thread.
        new Handler().postDelayed(new SplashNavigationRunnable(this), SPLASH_TIME_OUT);
    }
}
