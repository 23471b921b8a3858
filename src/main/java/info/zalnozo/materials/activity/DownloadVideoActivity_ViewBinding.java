/*
 * Butter Knife binding for DownloadVideoActivity: the constructor finds the required
 * profile_image_layout view and stores it on the target, and unbind clears it.
 */
package info.zalnozo.materials.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import info.zalnozo.materials.R;

public class DownloadVideoActivity_ViewBinding implements Unbinder {
    private DownloadVideoActivity target;

    public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target, View source) {
        this.target = target;

        target.profile_image_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_image_layout, "field 'profile_image_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and does nothing.
        if (target != null) {
            target.profile_image_layout = null;
            target = null;
        }
    }
}
