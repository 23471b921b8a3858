/*
 * On a click, if firstVideoShown is set, it hides the first-video hint, records it as shown and
 * loads the profile. Either way, it posts GalleryLoadRunnable to run 200 ms later.
 */
package info.zalnozo.materials.activity;

import android.os.Handler;
import android.view.View;

class PublicActivityClickListener implements View.OnClickListener {
    final PublicActivity activity;

    PublicActivityClickListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.firstVideoShown) {
            activity.showFirstVideoHint(Boolean.valueOf(false));
            activity.preferences.setFirstVideoShown(true);
            activity.loadProfile();
        }
        // new Handler() binds to the calling thread's looper, which for a click is the main
        // thread.
        new Handler().postDelayed(new GalleryLoadRunnable(this), 200);
    }
}
